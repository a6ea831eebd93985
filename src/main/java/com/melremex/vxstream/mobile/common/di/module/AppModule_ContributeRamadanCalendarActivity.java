/*
 * Wires RamadanCalendarActivity into dagger.android member injection. The subcomponent installs
 * ActivityModule and ProviderActivityModule. Its factory is contributed into a map keyed by the
 * activity class, which a dispatching injector consults to build the subcomponent when the
 * activity requests injection.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.pray.view.RamadanCalendarActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributeRamadanCalendarActivity.RamadanCalendarActivitySubcomponent.class)
public abstract class AppModule_ContributeRamadanCalendarActivity {
    private AppModule_ContributeRamadanCalendarActivity() {
    }

    /**
     * Map key RamadanCalendarActivity.class; a duplicate key anywhere in the graph fails the
     * Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(RamadanCalendarActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RamadanCalendarActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
            modules = {
                    ActivityModule.class,
                    ProviderActivityModule.class
            }
    )
    public interface RamadanCalendarActivitySubcomponent extends AndroidInjector<RamadanCalendarActivity> {
        // The activity instance given to create is the one the subcomponent injects.
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<RamadanCalendarActivity> {}
    }
}

/*
 * Lets ProfileCreateOrEditActivity receive dependencies through dagger.android. The nested
 * subcomponent installs ActivityModule and ProviderActivityModule. Its factory is contributed to
 * the application graph's injector-factory map, keyed by the activity class, so a dispatching
 * injector can build the subcomponent and inject that activity.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.profile.ProfileCreateOrEditActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributeProfileCreateOrEditActivity.ProfileCreateOrEditActivitySubcomponent.class)
public abstract class AppModule_ContributeProfileCreateOrEditActivity {
    /**
     * Private because the module holds only an abstract binding, so Dagger never needs an
     * instance.
     */
    private AppModule_ContributeProfileCreateOrEditActivity() {
    }

    /**
     * Adds this factory to the map under ProfileCreateOrEditActivity.class; each key may be bound
     * only once in the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileCreateOrEditActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileCreateOrEditActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
            modules = {
                    ActivityModule.class,
                    ProviderActivityModule.class
            }
    )
    public interface ProfileCreateOrEditActivitySubcomponent extends AndroidInjector<ProfileCreateOrEditActivity> {
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<ProfileCreateOrEditActivity> {}
    }
}

/*
 * Connects PrayMethodActivity to dagger.android injection. The nested subcomponent injects that
 * activity from ActivityModule and ProviderActivityModule. Its factory goes into the parent
 * graph's map of injector factories, where a dispatching injector looks it up by the activity's
 * class.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.pray.view.PrayMethodActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributePrayMethodActivity.PrayMethodActivitySubcomponent.class)
public abstract class AppModule_ContributePrayMethodActivity {
    private AppModule_ContributePrayMethodActivity() {
    }

    /**
     * Keyed by PrayMethodActivity.class; a second binding for the same key in this graph makes
     * Dagger fail at build time.
     */
    @Binds
    @IntoMap
    @ClassKey(PrayMethodActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrayMethodActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
            modules = {
                    ActivityModule.class,
                    ProviderActivityModule.class
            }
    )
    public interface PrayMethodActivitySubcomponent extends AndroidInjector<PrayMethodActivity> {
        // Each create call receives the activity instance and builds a new subcomponent for it.
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<PrayMethodActivity> {}
    }
}

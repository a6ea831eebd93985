/*
 * Supplies dagger.android injection for SuperAppDashboardActivity. The nested subcomponent
 * installs ActivityModule and ProviderActivityModule. Its factory is bound into the parent graph's
 * map of injector factories under the activity's class, so a dispatching injector can pick it and
 * build the subcomponent that performs injection.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.superApp.SuperAppDashboardActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributeSuperAppDashboardActivity.SuperAppDashboardActivitySubcomponent.class)
public abstract class AppModule_ContributeSuperAppDashboardActivity {
    /**
     * Private so the module cannot be instantiated; it only declares an abstract binding.
     */
    private AppModule_ContributeSuperAppDashboardActivity() {
    }

    /**
     * Keyed by SuperAppDashboardActivity.class; without this entry the activity's injection finds
     * no factory.
     */
    @Binds
    @IntoMap
    @ClassKey(SuperAppDashboardActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SuperAppDashboardActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
            modules = {
                    ActivityModule.class,
                    ProviderActivityModule.class
            }
    )
    public interface SuperAppDashboardActivitySubcomponent extends AndroidInjector<SuperAppDashboardActivity> {
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<SuperAppDashboardActivity> {}
    }
}

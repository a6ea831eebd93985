/*
 * Contributes the injector for DuasActivity. One map entry, keyed by the activity's class, points
 * to the factory of a child subcomponent declared on this module.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.duas.view.DuasActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(subcomponents = AppModule_ContributeDuasActivity.DuasActivitySubcomponent.class)
public abstract class AppModule_ContributeDuasActivity {
    private AppModule_ContributeDuasActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(DuasActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DuasActivitySubcomponent.Factory builder);

    /**
     * Bindings available inside come from ActivityModule, ProviderActivityModule, the parent
     * component and the activity instance passed to the factory.
     */
    @ForActivity
    @Subcomponent(
        modules = {ActivityModule.class, ProviderActivityModule.class}
    )
    public interface DuasActivitySubcomponent extends AndroidInjector<DuasActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DuasActivity> {
        }
    }
}

/*
 * Adds SettingsActivity to dagger.android's injector-factory map, keyed by its class. When the
 * activity is injected, the factory builds this subcomponent with ActivityModule and
 * ProviderActivityModule, and the subcomponent fills the activity's injected fields and methods.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.settings.SettingsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributeSettingsActivity.SettingsActivitySubcomponent.class)
public abstract class AppModule_ContributeSettingsActivity {
    private AppModule_ContributeSettingsActivity() {
    }

    /**
     * Removing this entry leaves SettingsActivity without a factory, so its injection fails at
     * runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(SettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
            modules = {
                    ActivityModule.class,
                    ProviderActivityModule.class
            }
    )
    public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
        // Builds a separate subcomponent for each activity instance passed in.
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<SettingsActivity> {}
    }
}

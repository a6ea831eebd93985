/*
 * Adds DeveloperSettingsActivity to dispatching injection. A subcomponent is built for each
 * activity instance, and a map entry points the activity's class to that subcomponent's factory.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.setting.developerSettings.DeveloperSettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(subcomponents = AppModule_ContributeDeveloperSettingsActivity.DeveloperSettingsActivitySubcomponent.class)
public abstract class AppModule_ContributeDeveloperSettingsActivity {
    private AppModule_ContributeDeveloperSettingsActivity() {
    }

    /**
     * The parameter is the subcomponent factory, which Dagger can supply because the subcomponent
     * is listed on the module. Binding it into the map exposes it under the wildcard factory type.
     */
    @Binds
    @IntoMap
    @ClassKey(DeveloperSettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeveloperSettingsActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
        modules = {ActivityModule.class, ProviderActivityModule.class}
    )
    public interface DeveloperSettingsActivitySubcomponent extends AndroidInjector<DeveloperSettingsActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeveloperSettingsActivity> {
        }
    }
}

/*
 * Supplies the injector for AppSettingActivity through a subcomponent whose factory is added to
 * the parent's map of Android injector factories.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.setting.app.AppSettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(subcomponents = AppModule_ContributeAppSettingActivity.AppSettingActivitySubcomponent.class)
public abstract class AppModule_ContributeAppSettingActivity {
    private AppModule_ContributeAppSettingActivity() {
    }

    /**
     * The map's value type is the wildcard factory, so factories for many classes can share one
     * map. The class key selects the one for AppSettingActivity.
     */
    @Binds
    @IntoMap
    @ClassKey(AppSettingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppSettingActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
        modules = {ActivityModule.class, ProviderActivityModule.class}
    )
    public interface AppSettingActivitySubcomponent extends AndroidInjector<AppSettingActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AppSettingActivity> {
        }
    }
}

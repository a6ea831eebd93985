/*
 * Connects AppSettingPickActivity to dispatching injection with a one-entry contribution to the
 * class-keyed factory map and the child subcomponent that entry points to.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.setting.pick.AppSettingPickActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(subcomponents = AppModule_ContributeAppSettingPickActivity.AppSettingPickActivitySubcomponent.class)
public abstract class AppModule_ContributeAppSettingPickActivity {
    private AppModule_ContributeAppSettingPickActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(AppSettingPickActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppSettingPickActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
        modules = {ActivityModule.class, ProviderActivityModule.class}
    )
    public interface AppSettingPickActivitySubcomponent extends AndroidInjector<AppSettingPickActivity> {

        // The factory's create method takes the activity as a bound instance, so classes built in
        // the subcomponent can depend on the activity itself.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AppSettingPickActivity> {
        }
    }
}

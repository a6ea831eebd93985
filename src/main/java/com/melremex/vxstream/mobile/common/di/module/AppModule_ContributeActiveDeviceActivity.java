/*
 * Declares the child subcomponent that injects ActiveDeviceActivity and publishes its factory in
 * the injector map under that activity's class.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.setting.activeDevice.ActiveDeviceActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(subcomponents = AppModule_ContributeActiveDeviceActivity.ActiveDeviceActivitySubcomponent.class)
public abstract class AppModule_ContributeActiveDeviceActivity {
    private AppModule_ContributeActiveDeviceActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(ActiveDeviceActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ActiveDeviceActivitySubcomponent.Factory builder);

    /**
     * The subcomponent is built fresh for every activity instance it injects. It takes bindings
     * from ActivityModule and ProviderActivityModule as well as everything the parent exposes.
     */
    @ForActivity
    @Subcomponent(
        modules = {ActivityModule.class, ProviderActivityModule.class}
    )
    public interface ActiveDeviceActivitySubcomponent extends AndroidInjector<ActiveDeviceActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ActiveDeviceActivity> {
        }
    }
}

/*
 * Contributes CustomerSupportActivity's injector. The nested subcomponent becomes a child of
 * whichever component installs this module, and its factory is entered in the class-keyed injector
 * map.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.helps.support.CustomerSupportActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(subcomponents = AppModule_ContributeCustomerSupportActivity.CustomerSupportActivitySubcomponent.class)
public abstract class AppModule_ContributeCustomerSupportActivity {
    private AppModule_ContributeCustomerSupportActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(CustomerSupportActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CustomerSupportActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
        modules = {ActivityModule.class, ProviderActivityModule.class}
    )
    public interface CustomerSupportActivitySubcomponent extends AndroidInjector<CustomerSupportActivity> {

        // Each create call yields a new subcomponent for one activity instance.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CustomerSupportActivity> {
        }
    }
}

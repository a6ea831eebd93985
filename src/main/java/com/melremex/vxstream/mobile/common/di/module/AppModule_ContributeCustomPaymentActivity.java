/*
 * Makes CustomPaymentActivity injectable. A child subcomponent is declared on the module, and a
 * map binding under the activity's class lets the dispatching injector find its factory.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.payment.account.CustomPaymentActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(subcomponents = AppModule_ContributeCustomPaymentActivity.CustomPaymentActivitySubcomponent.class)
public abstract class AppModule_ContributeCustomPaymentActivity {
    private AppModule_ContributeCustomPaymentActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(CustomPaymentActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CustomPaymentActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
        modules = {ActivityModule.class, ProviderActivityModule.class}
    )
    public interface CustomPaymentActivitySubcomponent extends AndroidInjector<CustomPaymentActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CustomPaymentActivity> {
        }
    }
}

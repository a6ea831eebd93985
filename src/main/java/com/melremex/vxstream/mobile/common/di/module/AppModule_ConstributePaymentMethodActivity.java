/*
 * Lets PaymentMethodActivity receive its dependencies from a child subcomponent whose factory sits
 * in the injector map under the activity's class.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.subscriptions.PaymentMethodActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(subcomponents = AppModule_ConstributePaymentMethodActivity.PaymentMethodActivitySubcomponent.class)
public abstract class AppModule_ConstributePaymentMethodActivity {
    private AppModule_ConstributePaymentMethodActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(PaymentMethodActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentMethodActivitySubcomponent.Factory builder);

    /**
     * Inside the subcomponent, bindings come from ActivityModule, ProviderActivityModule and the
     * parent component that installs this module. The activity itself is also bound, because the
     * factory's create method takes it as a bound instance.
     */
    @ForActivity
    @Subcomponent(
        modules = {ActivityModule.class, ProviderActivityModule.class}
    )
    public interface PaymentMethodActivitySubcomponent extends AndroidInjector<PaymentMethodActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PaymentMethodActivity> {
        }
    }
}

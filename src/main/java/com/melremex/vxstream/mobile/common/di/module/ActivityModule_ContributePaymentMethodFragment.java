/*
 * Registers how a payment-method fragment gets its fields injected. A child component is declared
 * for that fragment type, and its factory goes into a class-keyed map that the injector dispatcher
 * reads when the fragment asks to be injected.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.payment.account.PaymentMethodFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributePaymentMethodFragment.PaymentMethodFragmentSubcomponent.class)
public abstract class ActivityModule_ContributePaymentMethodFragment {
    private ActivityModule_ContributePaymentMethodFragment() {
    }

    /**
     * The map key is the fragment's class, so only that exact runtime class resolves to this
     * entry. A second entry with the same key in the same graph stops the graph from building.
     */
    @Binds
    @IntoMap
    @ClassKey(PaymentMethodFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentMethodFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    @ForFragment
    public
    interface PaymentMethodFragmentSubcomponent extends AndroidInjector<PaymentMethodFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<PaymentMethodFragment> {
        }
    }
}

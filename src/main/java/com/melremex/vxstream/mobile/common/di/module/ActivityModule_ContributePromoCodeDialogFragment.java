/*
 * Provides member injection for the promo code dialog. A dedicated child component, built from two
 * shared fragment modules, is reached through a factory stored in the injector map under the
 * dialog's class.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.payment.PromoCodeDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributePromoCodeDialogFragment.PromoCodeDialogFragmentSubcomponent.class)
public abstract class ActivityModule_ContributePromoCodeDialogFragment {
    private ActivityModule_ContributePromoCodeDialogFragment() {
    }

    /**
     * Lookup is by exact runtime class, so a subclass of this dialog would not match this entry
     * and would need its own key.
     */
    @Binds
    @IntoMap
    @ClassKey(PromoCodeDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PromoCodeDialogFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    @ForFragment
    public
    interface PromoCodeDialogFragmentSubcomponent extends AndroidInjector<PromoCodeDialogFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<PromoCodeDialogFragment> {
        }
    }
}

/*
 * Registers an injector for VipInfoBottomSheetFragment. The module declares a child subcomponent
 * and adds that subcomponent's factory to the class-keyed injector map, which dispatching
 * injection reads when the fragment asks to be injected.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.subscriptions.vipInfo.VipInfoBottomSheetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributeVipInfoBottomSheetFragment.VipInfoBottomSheetFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeVipInfoBottomSheetFragment {
    private ActivityModule_ContributeVipInfoBottomSheetFragment() {
    }

    /**
     * The map key is the exact fragment class, so a subclass would find no entry here. A second
     * binding with the same key in the same map stops the Dagger graph from building.
     */
    @Binds
    @IntoMap
    @ClassKey(VipInfoBottomSheetFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VipInfoBottomSheetFragmentSubcomponent.Factory builder);

    @ForFragment
    @Subcomponent(
        modules = {FragmentModule.class, ProviderFragmentModule.class}
    )
    public interface VipInfoBottomSheetFragmentSubcomponent extends AndroidInjector<VipInfoBottomSheetFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VipInfoBottomSheetFragment> {
        }
    }
}

/*
 * Makes DetailLiveCategoryFragment injectable by pairing its class key with the factory of a
 * dedicated subcomponent that uses FragmentModule and ProviderFragmentModule on top of the
 * parent's bindings.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.liveDetail.DetailLiveCategoryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = {ActivityModule_ContributeDetailLiveCategoryFragment.DetailLiveCategoryFragmentSubcomponent.class})
public abstract class ActivityModule_ContributeDetailLiveCategoryFragment {

    // Private constructor keeps the module class from being created.
    private ActivityModule_ContributeDetailLiveCategoryFragment() {
    }

    // Matching is by exact runtime class, so a subclass of DetailLiveCategoryFragment would not
    // find this entry.
    @Binds
    @IntoMap
    @ClassKey(DetailLiveCategoryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DetailLiveCategoryFragmentSubcomponent.Factory builder);

    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface DetailLiveCategoryFragmentSubcomponent extends AndroidInjector<DetailLiveCategoryFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DetailLiveCategoryFragment> {
        }
    }
}

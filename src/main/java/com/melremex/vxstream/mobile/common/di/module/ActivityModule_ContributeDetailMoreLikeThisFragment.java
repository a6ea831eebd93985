/*
 * Registers DetailMoreLikeThisFragment in the class-keyed injector map; when that fragment
 * requests injection, its factory builds a fresh subcomponent that sees the parent's bindings plus
 * the two fragment modules.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.detail.DetailMoreLikeThisFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

/**
 * Declaring the subcomponent here is required for its Factory to be bindable below.
 */
@Module(subcomponents = {ActivityModule_ContributeDetailMoreLikeThisFragment.DetailMoreLikeThisFragmentSubcomponent.class})
public abstract class ActivityModule_ContributeDetailMoreLikeThisFragment {

    private ActivityModule_ContributeDetailMoreLikeThisFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(DetailMoreLikeThisFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DetailMoreLikeThisFragmentSubcomponent.Factory builder);

    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface DetailMoreLikeThisFragmentSubcomponent extends AndroidInjector<DetailMoreLikeThisFragment> {

        // The fragment instance passed to create becomes a binding inside the subcomponent.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DetailMoreLikeThisFragment> {
        }
    }
}

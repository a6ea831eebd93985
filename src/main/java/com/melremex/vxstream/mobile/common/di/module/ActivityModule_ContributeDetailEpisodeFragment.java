/*
 * Registers DetailEpisodeFragment with dagger.android: its subcomponent factory is placed in the
 * map keyed by fragment class, and each injection builds one subcomponent.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.detail.DetailEpisodeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

/**
 * This list ties the subcomponent to the parent component that installs the module.
 */
@Module(subcomponents = {ActivityModule_ContributeDetailEpisodeFragment.DetailEpisodeFragmentSubcomponent.class})
public abstract class ActivityModule_ContributeDetailEpisodeFragment {

    private ActivityModule_ContributeDetailEpisodeFragment() {
    }

    // The factory is reused directly as the map value.
    @Binds
    @IntoMap
    @ClassKey(DetailEpisodeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DetailEpisodeFragmentSubcomponent.Factory builder);

    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface DetailEpisodeFragmentSubcomponent extends AndroidInjector<DetailEpisodeFragment> {

        // The fragment given to create can be injected inside the subcomponent.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DetailEpisodeFragment> {
        }
    }
}

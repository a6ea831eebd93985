/*
 * Registers injection for the prayer fragment from the separate pray package by pairing a child
 * component with a class-keyed factory binding.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.pray.view.PrayFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

/**
 * Listing the subcomponent here is what makes Dagger create it as a child of whichever component
 * includes this module. Without it, the factory bound below would have no implementation.
 */
@Module(subcomponents = ActivityModule_ContributePrayFragment.PrayFragmentSubcomponent.class)
public abstract class ActivityModule_ContributePrayFragment {
    private ActivityModule_ContributePrayFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(PrayFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrayFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    @ForFragment
    public
    interface PrayFragmentSubcomponent extends AndroidInjector<PrayFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<PrayFragment> {
        }
    }
}

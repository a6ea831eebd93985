/*
 * Makes the prayer-method bottom sheet fragment injectable. This module attaches a fragment-level
 * child component to its parent and exposes that component's factory under the fragment's class
 * key.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.pray.view.PrayMethodBottomSheetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributePrayMethodBottomSheetFragment.PrayMethodBottomSheetFragmentSubcomponent.class)
public abstract class ActivityModule_ContributePrayMethodBottomSheetFragment {
    private ActivityModule_ContributePrayMethodBottomSheetFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(PrayMethodBottomSheetFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrayMethodBottomSheetFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    @ForFragment
    public
    interface PrayMethodBottomSheetFragmentSubcomponent extends AndroidInjector<PrayMethodBottomSheetFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<PrayMethodBottomSheetFragment> {
        }
    }
}

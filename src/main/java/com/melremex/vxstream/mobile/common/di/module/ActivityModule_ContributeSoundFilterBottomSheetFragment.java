/*
 * Enables member injection for the sound filter bottom sheet from the pray reminder package. The
 * dispatcher is routed from the sheet's class to this child component's factory.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.pray.view.reminder.soundFilter.SoundFilterBottomSheetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributeSoundFilterBottomSheetFragment.SoundFilterBottomSheetFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeSoundFilterBottomSheetFragment {
    private ActivityModule_ContributeSoundFilterBottomSheetFragment() {
    }

    /**
     * Two map entries with this same class key in one graph would be a duplicate binding and stop
     * the component from compiling, so each fragment can be registered only once.
     */
    @Binds
    @IntoMap
    @ClassKey(SoundFilterBottomSheetFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SoundFilterBottomSheetFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    @ForFragment
    public
    interface SoundFilterBottomSheetFragmentSubcomponent extends AndroidInjector<SoundFilterBottomSheetFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SoundFilterBottomSheetFragment> {
        }
    }
}

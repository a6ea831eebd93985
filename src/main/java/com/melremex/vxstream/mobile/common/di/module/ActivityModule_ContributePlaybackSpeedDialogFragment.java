/*
 * Wires member injection for the playback speed dialog fragment. The factory of a dedicated child
 * component is put into a class-keyed map, and the dispatcher uses it to build that component and
 * inject the dialog.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.player.PlaybackSpeedDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributePlaybackSpeedDialogFragment.PlaybackSpeedDialogFragmentSubcomponent.class)
public abstract class ActivityModule_ContributePlaybackSpeedDialogFragment {
    private ActivityModule_ContributePlaybackSpeedDialogFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(PlaybackSpeedDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlaybackSpeedDialogFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    @ForFragment
    public
    interface PlaybackSpeedDialogFragmentSubcomponent extends AndroidInjector<PlaybackSpeedDialogFragment> {
        // The inherited create method takes the dialog instance itself and binds it into the child
        // graph, so the subcomponent's modules can ask for the fragment directly.
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<PlaybackSpeedDialogFragment> {
        }
    }
}

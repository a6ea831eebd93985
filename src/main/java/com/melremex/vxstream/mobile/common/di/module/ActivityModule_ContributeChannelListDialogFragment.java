/*
 * Registers ChannelListDialogFragment with the dispatching injector: the factory for a
 * per-fragment subcomponent is stored under the fragment's class key.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.player.livePlayer.channels.ChannelListDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

/**
 * Without this subcomponents entry the Factory type below would have no binding and the graph
 * would not compile.
 */
@Module(subcomponents = {ActivityModule_ContributeChannelListDialogFragment.ChannelListDialogFragmentSubcomponent.class})
public abstract class ActivityModule_ContributeChannelListDialogFragment {

    private ActivityModule_ContributeChannelListDialogFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(ChannelListDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChannelListDialogFragmentSubcomponent.Factory builder);

    // The subcomponent's parent is whichever component installs this module, so parent bindings
    // reach the dialog.
    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface ChannelListDialogFragmentSubcomponent extends AndroidInjector<ChannelListDialogFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChannelListDialogFragment> {
        }
    }
}

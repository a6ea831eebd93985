package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.player.VideoTrackDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

/**
 * This is a dagger.Module.
 */
@Module(
  subcomponents = ActivityModule_ContributeVideoTrackDialogFragment.VideoTrackDialogFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeVideoTrackDialogFragment {
  /**
   * Only declarations are held here, so it is never instantiated.
   */
  private ActivityModule_ContributeVideoTrackDialogFragment() {}

  /**
   * This module declares, but does not define, bindings. It is implemented in generated @Subcomponents and installed in @Module.subcomponents(). To satisfy the binding for @ClassKey(VideoTrackDialogFragment.class), install ActivityModule_ContributeVideoTrackDialogFragment.VideoTrackDialogFragmentSubcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoTrackDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoTrackDialogFragmentSubcomponent.Factory builder);

  /**
   * A new subcomponent per injected VideoTrackDialogFragment, keeping ForFragment-scoped bindings
   * from its two modules separate per dialog.
   */
  @Subcomponent(
    modules = {
      FragmentModule.class,
      ProviderFragmentModule.class
    }
  )
  @ForFragment
  public interface VideoTrackDialogFragmentSubcomponent extends AndroidInjector<VideoTrackDialogFragment> {
    // create() receives the dialog itself, which then becomes injectable within this subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoTrackDialogFragment> {}
  }
}

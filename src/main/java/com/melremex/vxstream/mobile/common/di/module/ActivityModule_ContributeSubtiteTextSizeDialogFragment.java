package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.player.SubtitleTextSizeDialogFragment;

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
  subcomponents = ActivityModule_ContributeSubtiteTextSizeDialogFragment.SubtitleTextSizeDialogFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeSubtiteTextSizeDialogFragment {
  /**
   * Holds only abstract declarations, so it is never instantiated.
   */
  private ActivityModule_ContributeSubtiteTextSizeDialogFragment() {}

  /**
   * This module declares, but does not define, bindings. It is implemented in generated @Subcomponents and installed in @Module.subcomponents(). To satisfy the binding for @ClassKey(SubtitleTextSizeDialogFragment.class), install ActivityModule_ContributeSubtiteTextSizeDialogFragment.SubtitleTextSizeDialogFragmentSubcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(SubtitleTextSizeDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SubtitleTextSizeDialogFragmentSubcomponent.Factory builder);

  /**
   * A new subcomponent is built for each injected SubtitleTextSizeDialogFragment, so
   * ForFragment-scoped bindings from both modules are shared only within that one dialog.
   */
  @Subcomponent(
    modules = {
      FragmentModule.class,
      ProviderFragmentModule.class
    }
  )
  @ForFragment
  public interface SubtitleTextSizeDialogFragmentSubcomponent extends AndroidInjector<SubtitleTextSizeDialogFragment> {
    // create() receives the dialog itself, making it injectable here; the @Binds above depends on
    // this exact type.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubtitleTextSizeDialogFragment> {}
  }
}

package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.player.SubtitleDialogFragment;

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
  subcomponents = ActivityModule_ContributeSubtitleDialogFragment.SubtitleDialogFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeSubtitleDialogFragment {
  /**
   * Never instantiated; the module carries only abstract declarations.
   */
  private ActivityModule_ContributeSubtitleDialogFragment() {}

  /**
   * This module declares, but does not define, bindings. It is implemented in generated @Subcomponents and installed in @Module.subcomponents(). To satisfy the binding for @ClassKey(SubtitleDialogFragment.class), install ActivityModule_ContributeSubtitleDialogFragment.SubtitleDialogFragmentSubcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(SubtitleDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SubtitleDialogFragmentSubcomponent.Factory builder);

  /**
   * Built anew for every SubtitleDialogFragment injected, so ForFragment-scoped bindings from
   * FragmentModule and ProviderFragmentModule are never shared between two dialog instances.
   */
  @Subcomponent(
    modules = {
      FragmentModule.class,
      ProviderFragmentModule.class
    }
  )
  @ForFragment
  public interface SubtitleDialogFragmentSubcomponent extends AndroidInjector<SubtitleDialogFragment> {
    // Its create() takes the dialog, which then becomes a binding inside this subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubtitleDialogFragment> {}
  }
}

/*
 * Declares a Dagger subcomponent for LanguageBottomSheetFragment and contributes its factory to
 * the class-keyed injector map, so this bottom sheet gets its dependencies through dagger.android
 * like other fragments.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.profile.LanguageBottomSheetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

/**
 * This is a dagger.android.AndroidInjector for
 * com.melremex.vxstream.mobile.view.profile.LanguageBottomSheetFragment.
 */
@Module(
  subcomponents = ActivityModule_ContributeLanguageBottomSheetFragment.LanguageBottomSheetFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeLanguageBottomSheetFragment {
  private ActivityModule_ContributeLanguageBottomSheetFragment() {}

  /**
   * It shares a map with every other contributed fragment; keys must stay unique across all
   * installed modules, or the build fails.
   */
  @Binds
  @IntoMap
  @ClassKey(LanguageBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LanguageBottomSheetFragmentSubcomponent.Factory builder);

  /**
   * Bindings from FragmentModule and ProviderFragmentModule are confined to this subcomponent,
   * while the parent's bindings remain visible.
   */
  @ForFragment
  @Subcomponent(modules = {FragmentModule.class, com.melremex.vxstream.mobile.common.di.module.ProviderFragmentModule.class})
  public interface LanguageBottomSheetFragmentSubcomponent extends AndroidInjector<LanguageBottomSheetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LanguageBottomSheetFragment> {}
  }
}

/*
 * Gives LanguageFragment its own injector: the module names a child subcomponent and binds its
 * factory into dagger.android's map keyed by fragment class.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.settings.LanguageFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

/**
 * This is a dagger.android.AndroidInjector for
 * com.melremex.vxstream.mobile.mvvm.settings.LanguageFragment.
 */
@Module(
  subcomponents = ActivityModule_ContributeLanguageFragment.LanguageFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeLanguageFragment {
  private ActivityModule_ContributeLanguageFragment() {}

  /**
   * The key is LanguageFragment, which is a separate key from LanguageBottomSheetFragment's entry,
   * so the two classes are injected independently.
   */
  @Binds
  @IntoMap
  @ClassKey(LanguageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LanguageFragmentSubcomponent.Factory builder);

  /**
   * One subcomponent is built per injection, with ForFragment-scoped bindings living only as long
   * as it does.
   */
  @ForFragment
  @Subcomponent(modules = {FragmentModule.class, com.melremex.vxstream.mobile.common.di.module.ProviderFragmentModule.class})
  public interface LanguageFragmentSubcomponent extends AndroidInjector<LanguageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LanguageFragment> {}
  }
}

/*
 * Declares a Dagger subcomponent that injects DuasByChapterFragment and registers its factory in
 * the class-keyed injector map, so dagger.android can inject that fragment through whichever
 * component installs this module.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.duas.view.DuasByChapterFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

/**
 * This is a dagger.android.AndroidInjector for
 * com.melremex.vxstream.mobile.mvvm.duas.view.DuasByChapterFragment.
 */
@Module(
  subcomponents = ActivityModule_ContributeDuasByChapterFragment.DuasByChapterFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeDuasByChapterFragment {
  private ActivityModule_ContributeDuasByChapterFragment() {}

  /**
   * The ClassKey is the lookup key at injection time; a second entry keyed by
   * DuasByChapterFragment in the same map makes the Dagger build fail as a duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(DuasByChapterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DuasByChapterFragmentSubcomponent.Factory builder);

  /**
   * Each create call builds a fresh subcomponent, so ForFragment-scoped bindings are shared only
   * within that one injection.
   */
  @ForFragment
  @Subcomponent(modules = {FragmentModule.class, com.melremex.vxstream.mobile.common.di.module.ProviderFragmentModule.class})
  public interface DuasByChapterFragmentSubcomponent extends AndroidInjector<DuasByChapterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DuasByChapterFragment> {}
  }
}

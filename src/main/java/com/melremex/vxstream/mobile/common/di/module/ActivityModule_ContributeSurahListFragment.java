package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.quran.view.SurahListFragment;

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
  subcomponents = ActivityModule_ContributeSurahListFragment.SurahListFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeSurahListFragment {
  /**
   * Holds only declarations, so no instance is ever made.
   */
  private ActivityModule_ContributeSurahListFragment() {}

  /**
   * This module declares, but does not define, bindings. It is implemented in generated @Subcomponents and installed in @Module.subcomponents(). To satisfy the binding for @ClassKey(SurahListFragment.class), install ActivityModule_ContributeSurahListFragment.SurahListFragmentSubcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(SurahListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SurahListFragmentSubcomponent.Factory builder);

  /**
   * A fresh subcomponent is created per injected SurahListFragment, keeping ForFragment-scoped
   * bindings from both modules separate per fragment.
   */
  @Subcomponent(
    modules = {
      FragmentModule.class,
      ProviderFragmentModule.class
    }
  )
  @ForFragment
  public interface SurahListFragmentSubcomponent extends AndroidInjector<SurahListFragment> {
    // create() takes the fragment, which then becomes injectable within this subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SurahListFragment> {}
  }
}

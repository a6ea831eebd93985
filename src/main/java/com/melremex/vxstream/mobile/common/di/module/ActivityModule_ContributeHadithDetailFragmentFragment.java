/*
 * Makes HadithDetailFragment injectable: the module names a child subcomponent for it and binds
 * the subcomponent factory into dagger.android's map keyed by fragment class, so injection goes
 * through that subcomponent.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.hadiths.view.HadithDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

/**
 * This is a dagger.android.AndroidInjector for
 * com.melremex.vxstream.mobile.mvvm.hadiths.view.HadithDetailFragment.
 */
@Module(
  subcomponents = ActivityModule_ContributeHadithDetailFragmentFragment.HadithDetailFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeHadithDetailFragmentFragment {
  private ActivityModule_ContributeHadithDetailFragmentFragment() {}

  /**
   * The parameter type decides which factory fills the map slot; the returned wildcard type is
   * what lets factories for different fragments share one map.
   */
  @Binds
  @IntoMap
  @ClassKey(HadithDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HadithDetailFragmentSubcomponent.Factory builder);

  @ForFragment
  @Subcomponent(modules = {FragmentModule.class, com.melremex.vxstream.mobile.common.di.module.ProviderFragmentModule.class})
  public interface HadithDetailFragmentSubcomponent extends AndroidInjector<HadithDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HadithDetailFragment> {}
  }
}

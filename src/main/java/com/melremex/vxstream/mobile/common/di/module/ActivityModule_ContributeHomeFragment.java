/*
 * Lets dagger.android inject HomeFragment by declaring a child subcomponent and placing its
 * factory in the map keyed by fragment class.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.HomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

/**
 * This is a dagger.android.AndroidInjector for
 * com.melremex.vxstream.mobile.view.HomeFragment.
 */
@Module(
  subcomponents = ActivityModule_ContributeHomeFragment.HomeFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeHomeFragment {
  private ActivityModule_ContributeHomeFragment() {}

  /**
   * Without this entry the map has no HomeFragment key, and injecting that fragment fails at
   * runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Factory builder);

  @ForFragment
  @Subcomponent(modules = {FragmentModule.class, com.melremex.vxstream.mobile.common.di.module.ProviderFragmentModule.class})
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    // create binds the HomeFragment instance into the new subcomponent, so bindings inside it may
    // depend on it.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragment> {}
  }
}

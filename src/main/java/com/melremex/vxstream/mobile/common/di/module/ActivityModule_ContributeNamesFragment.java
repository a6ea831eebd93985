/*
 * Declares the Dagger subcomponent that injects NamesFragment and binds its factory into the
 * class-keyed map that dagger.android uses to find a fragment's injector.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.names.view.NamesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

/**
 * This is a dagger.android.AndroidInjector for
 * com.melremex.vxstream.mobile.mvvm.names.view.NamesFragment.
 */
@Module(
  subcomponents = ActivityModule_ContributeNamesFragment.NamesFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeNamesFragment {
  private ActivityModule_ContributeNamesFragment() {}

  /**
   * A missing entry means NamesFragment has no injector at runtime, and a duplicate key fails the
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(NamesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NamesFragmentSubcomponent.Factory builder);

  @ForFragment
  @Subcomponent(modules = {FragmentModule.class, com.melremex.vxstream.mobile.common.di.module.ProviderFragmentModule.class})
  public interface NamesFragmentSubcomponent extends AndroidInjector<NamesFragment> {
    // create binds the NamesFragment instance and returns a subcomponent that uses FragmentModule
    // and ProviderFragmentModule.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NamesFragment> {}
  }
}

package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.travel.view.TravelFragment;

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
  subcomponents = ActivityModule_ContributeTravelFragment.TravelFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeTravelFragment {
  /**
   * Holds only declarations; it is never instantiated.
   */
  private ActivityModule_ContributeTravelFragment() {}

  /**
   * This module declares, but does not define, bindings. It is implemented in generated @Subcomponents and installed in @Module.subcomponents(). To satisfy the binding for @ClassKey(TravelFragment.class), install ActivityModule_ContributeTravelFragment.TravelFragmentSubcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(TravelFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TravelFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so TravelFragment receives only parent-graph bindings and its own
   * instance.
   */
  @Subcomponent
  @ForFragment
  public interface TravelFragmentSubcomponent extends AndroidInjector<TravelFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TravelFragment> {}
  }
}

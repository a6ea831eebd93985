package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.dashboard.view.SuperAppHomeFragment;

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
  subcomponents = ActivityModule_ContributeSuperAppHomeFragment.SuperAppHomeFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeSuperAppHomeFragment {
  /**
   * Not meant to be instantiated; only declarations are held here.
   */
  private ActivityModule_ContributeSuperAppHomeFragment() {}

  /**
   * This module declares, but does not define, bindings. It is implemented in generated @Subcomponents and installed in @Module.subcomponents(). To satisfy the binding for @ClassKey(SuperAppHomeFragment.class), install ActivityModule_ContributeSuperAppHomeFragment.SuperAppHomeFragmentSubcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(SuperAppHomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SuperAppHomeFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so SuperAppHomeFragment can receive only the parent graph's bindings and
   * the fragment instance passed to create().
   */
  @Subcomponent
  @ForFragment
  public interface SuperAppHomeFragmentSubcomponent extends AndroidInjector<SuperAppHomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SuperAppHomeFragment> {}
  }
}

/*
 * Registers MenuBottomSheetFragment for dagger.android injection by declaring a child subcomponent
 * and binding its factory into the injector map keyed by fragment class.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.superApp.menuBottomSheet.MenuBottomSheetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

/**
 * This is a dagger.android.AndroidInjector for
 * com.melremex.vxstream.mobile.mvvm.superApp.menuBottomSheet.MenuBottomSheetFragment.
 */
@Module(
  subcomponents = ActivityModule_ContributeMenuBottomSheetFragment.MenuBottomSheetFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeMenuBottomSheetFragment {
  private ActivityModule_ContributeMenuBottomSheetFragment() {}

  /**
   * Injecting this fragment looks up its class here and uses the factory to build the
   * subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(MenuBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MenuBottomSheetFragmentSubcomponent.Factory builder);

  /**
   * This subcomponent installs no modules, so the fragment's dependencies resolve only from parent
   * bindings and the fragment instance passed to create; a binding that exists only in
   * FragmentModule is not available here.
   */
  @ForFragment
  @Subcomponent
  public interface MenuBottomSheetFragmentSubcomponent extends AndroidInjector<MenuBottomSheetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MenuBottomSheetFragment> {}
  }
}

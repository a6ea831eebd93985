/*
 * Registers an injector for EpgListBottomSheetFragment: the module lists a subcomponent as its
 * child and binds that subcomponent's factory into the class-keyed map that dagger.android uses to
 * pick a fragment's injector.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.liveDetail.epgListBottomSheet.EpgListBottomSheetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

/**
 * This is a dagger.android.AndroidInjector for
 * com.melremex.vxstream.mobile.view.liveDetail.epgListBottomSheet.EpgListBottomSheetFragment.
 */
@Module(
  subcomponents = ActivityModule_ContributeEpgListBottomSheetFragment.EpgListBottomSheetFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeEpgListBottomSheetFragment {
  private ActivityModule_ContributeEpgListBottomSheetFragment() {}

  /**
   * If this binding is removed, injecting EpgListBottomSheetFragment finds no factory under its
   * class key and dagger.android fails at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(EpgListBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EpgListBottomSheetFragmentSubcomponent.Factory builder);

  /**
   * One subcomponent instance is created per injection; scoped bindings in it are not shared with
   * other fragments.
   */
  @ForFragment
  @Subcomponent(modules = {FragmentModule.class, com.melremex.vxstream.mobile.common.di.module.ProviderFragmentModule.class})
  public interface EpgListBottomSheetFragmentSubcomponent extends AndroidInjector<EpgListBottomSheetFragment> {
    // Dagger implements this factory; its create method binds the fragment instance so modules
    // here can depend on it.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EpgListBottomSheetFragment> {}
  }
}

package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.category.filter.ViewAllFilterBottomSheetFragment;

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
  subcomponents = ActivityModule_ContributeViewAllFilterBottomSheetFragment.ViewAllFilterBottomSheetFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeViewAllFilterBottomSheetFragment {
  /**
   * Never instantiated, because it contains abstract declarations only.
   */
  private ActivityModule_ContributeViewAllFilterBottomSheetFragment() {}

  /**
   * This module declares, but does not define, bindings. It is implemented in generated @Subcomponents and installed in @Module.subcomponents(). To satisfy the binding for @ClassKey(ViewAllFilterBottomSheetFragment.class), install ActivityModule_ContributeViewAllFilterBottomSheetFragment.ViewAllFilterBottomSheetFragmentSubcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(ViewAllFilterBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ViewAllFilterBottomSheetFragmentSubcomponent.Factory builder);

  /**
   * Created once per injected ViewAllFilterBottomSheetFragment; ForFragment-scoped bindings from
   * FragmentModule and ProviderFragmentModule are shared only within that sheet.
   */
  @Subcomponent(
    modules = {
      FragmentModule.class,
      ProviderFragmentModule.class
    }
  )
  @ForFragment
  public interface ViewAllFilterBottomSheetFragmentSubcomponent extends AndroidInjector<ViewAllFilterBottomSheetFragment> {
    // create() takes the sheet instance, making it a binding here; its class key may be
    // contributed only once.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ViewAllFilterBottomSheetFragment> {}
  }
}

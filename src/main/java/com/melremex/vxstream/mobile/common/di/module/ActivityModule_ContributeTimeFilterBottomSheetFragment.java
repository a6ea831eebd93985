package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.pray.view.reminder.timeFilter.TimeFilterBottomSheetFragment;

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
  subcomponents = ActivityModule_ContributeTimeFilterBottomSheetFragment.TimeFilterBottomSheetFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeTimeFilterBottomSheetFragment {
  /**
   * Only declarations are held here, so the class is never instantiated.
   */
  private ActivityModule_ContributeTimeFilterBottomSheetFragment() {}

  /**
   * This module declares, but does not define, bindings. It is implemented in generated @Subcomponents and installed in @Module.subcomponents(). To satisfy the binding for @ClassKey(TimeFilterBottomSheetFragment.class), install ActivityModule_ContributeTimeFilterBottomSheetFragment.TimeFilterBottomSheetFragmentSubcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(TimeFilterBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TimeFilterBottomSheetFragmentSubcomponent.Factory builder);

  /**
   * One subcomponent per injected TimeFilterBottomSheetFragment; ForFragment-scoped bindings from
   * FragmentModule and ProviderFragmentModule are shared only within that sheet.
   */
  @Subcomponent(
    modules = {
      FragmentModule.class,
      ProviderFragmentModule.class
    }
  )
  @ForFragment
  public interface TimeFilterBottomSheetFragmentSubcomponent extends AndroidInjector<TimeFilterBottomSheetFragment> {
    // create() receives the sheet, making it a binding here; its class key may be contributed only
    // once.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimeFilterBottomSheetFragment> {}
  }
}

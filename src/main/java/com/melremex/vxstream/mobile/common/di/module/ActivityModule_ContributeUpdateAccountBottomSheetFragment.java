package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.setting.account.updateAccountBottomSheet.UpdateAccountBottomSheetFragment;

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
  subcomponents = ActivityModule_ContributeUpdateAccountBottomSheetFragment.UpdateAccountBottomSheetFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeUpdateAccountBottomSheetFragment {
  /**
   * Never instantiated; only abstract declarations live here.
   */
  private ActivityModule_ContributeUpdateAccountBottomSheetFragment() {}

  /**
   * This module declares, but does not define, bindings. It is implemented in generated @Subcomponents and installed in @Module.subcomponents(). To satisfy the binding for @ClassKey(UpdateAccountBottomSheetFragment.class), install ActivityModule_ContributeUpdateAccountBottomSheetFragment.UpdateAccountBottomSheetFragmentSubcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(UpdateAccountBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UpdateAccountBottomSheetFragmentSubcomponent.Factory builder);

  /**
   * Created anew for each injected UpdateAccountBottomSheetFragment, so ForFragment-scoped
   * bindings from FragmentModule and ProviderFragmentModule are never shared between two sheets.
   */
  @Subcomponent(
    modules = {
      FragmentModule.class,
      ProviderFragmentModule.class
    }
  )
  @ForFragment
  public interface UpdateAccountBottomSheetFragmentSubcomponent extends AndroidInjector<UpdateAccountBottomSheetFragment> {
    // create() receives the sheet instance, making it a binding here; the @Binds above depends on
    // this exact type.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpdateAccountBottomSheetFragment> {}
  }
}

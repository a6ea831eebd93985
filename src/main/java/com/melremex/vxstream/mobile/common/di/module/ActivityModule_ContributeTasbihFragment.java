package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.tasbih.view.TasbihFragment;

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
  subcomponents = ActivityModule_ContributeTasbihFragment.TasbihFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeTasbihFragment {
  /**
   * Never instantiated; the module only declares bindings.
   */
  private ActivityModule_ContributeTasbihFragment() {}

  /**
   * This module declares, but does not define, bindings. It is implemented in generated @Subcomponents and installed in @Module.subcomponents(). To satisfy the binding for @ClassKey(TasbihFragment.class), install ActivityModule_ContributeTasbihFragment.TasbihFragmentSubcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(TasbihFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TasbihFragmentSubcomponent.Factory builder);

  /**
   * Built once for each TasbihFragment injected, so ForFragment-scoped bindings from
   * FragmentModule and ProviderFragmentModule are not shared across instances.
   */
  @Subcomponent(
    modules = {
      FragmentModule.class,
      ProviderFragmentModule.class
    }
  )
  @ForFragment
  public interface TasbihFragmentSubcomponent extends AndroidInjector<TasbihFragment> {
    // The @Binds method above requires this exact factory type.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TasbihFragment> {}
  }
}

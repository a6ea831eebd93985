package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.quran.view.VersesFragment;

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
  subcomponents = ActivityModule_ContributeVersesFragment.VersesFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeVersesFragment {
  /**
   * Never instantiated; the module only declares bindings.
   */
  private ActivityModule_ContributeVersesFragment() {}

  /**
   * This module declares, but does not define, bindings. It is implemented in generated @Subcomponents and installed in @Module.subcomponents(). To satisfy the binding for @ClassKey(VersesFragment.class), install ActivityModule_ContributeVersesFragment.VersesFragmentSubcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(VersesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VersesFragmentSubcomponent.Factory builder);

  /**
   * Built per injected VersesFragment, so ForFragment-scoped bindings from FragmentModule and
   * ProviderFragmentModule are not shared across instances.
   */
  @Subcomponent(
    modules = {
      FragmentModule.class,
      ProviderFragmentModule.class
    }
  )
  @ForFragment
  public interface VersesFragmentSubcomponent extends AndroidInjector<VersesFragment> {
    // The @Binds method above requires this exact factory type.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VersesFragment> {}
  }
}

package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.quran.view.VersesContainerFragment;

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
  subcomponents = ActivityModule_ContributeVersesContainerFragment.VersesContainerFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeVersesContainerFragment {
  /**
   * Holds abstract declarations only, so there are no instances.
   */
  private ActivityModule_ContributeVersesContainerFragment() {}

  /**
   * This module declares, but does not define, bindings. It is implemented in generated @Subcomponents and installed in @Module.subcomponents(). To satisfy the binding for @ClassKey(VersesContainerFragment.class), install ActivityModule_ContributeVersesContainerFragment.VersesContainerFragmentSubcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(VersesContainerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VersesContainerFragmentSubcomponent.Factory builder);

  /**
   * One subcomponent per injected VersesContainerFragment; ForFragment-scoped bindings from both
   * modules stay separate per fragment instance.
   */
  @Subcomponent(
    modules = {
      FragmentModule.class,
      ProviderFragmentModule.class
    }
  )
  @ForFragment
  public interface VersesContainerFragmentSubcomponent extends AndroidInjector<VersesContainerFragment> {
    // create() takes the fragment, which becomes a binding within this subcomponent and its two
    // modules.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VersesContainerFragment> {}
  }
}

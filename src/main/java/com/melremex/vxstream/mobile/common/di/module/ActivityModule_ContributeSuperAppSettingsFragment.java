package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.settings.SuperAppSettingsFragment;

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
  subcomponents = ActivityModule_ContributeSuperAppSettingsFragment.SuperAppSettingsFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeSuperAppSettingsFragment {
  /**
   * Only declarations live here, so the class is never instantiated.
   */
  private ActivityModule_ContributeSuperAppSettingsFragment() {}

  /**
   * This module declares, but does not define, bindings. It is implemented in generated @Subcomponents and installed in @Module.subcomponents(). To satisfy the binding for @ClassKey(SuperAppSettingsFragment.class), install ActivityModule_ContributeSuperAppSettingsFragment.SuperAppSettingsFragmentSubcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(SuperAppSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SuperAppSettingsFragmentSubcomponent.Factory builder);

  /**
   * Created once per injected SuperAppSettingsFragment; scoped bindings from FragmentModule and
   * ProviderFragmentModule do not outlive or cross fragment instances.
   */
  @Subcomponent(
    modules = {
      FragmentModule.class,
      ProviderFragmentModule.class
    }
  )
  @ForFragment
  public interface SuperAppSettingsFragmentSubcomponent extends AndroidInjector<SuperAppSettingsFragment> {
    // The @Binds method above maps this factory under SuperAppSettingsFragment's class key.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SuperAppSettingsFragment> {}
  }
}

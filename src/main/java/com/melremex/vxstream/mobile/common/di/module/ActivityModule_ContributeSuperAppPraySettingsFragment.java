package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.praySettings.PraySettingsFragment;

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
  subcomponents = ActivityModule_ContributeSuperAppPraySettingsFragment.PraySettingsFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeSuperAppPraySettingsFragment {
  /**
   * Never instantiated, because it declares bindings and nothing more.
   */
  private ActivityModule_ContributeSuperAppPraySettingsFragment() {}

  /**
   * This module declares, but does not define, bindings. It is implemented in generated @Subcomponents and installed in @Module.subcomponents(). To satisfy the binding for @ClassKey(PraySettingsFragment.class), install ActivityModule_ContributeSuperAppPraySettingsFragment.PraySettingsFragmentSubcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(PraySettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PraySettingsFragmentSubcomponent.Factory builder);

  /**
   * ForFragment scope gives one instance per injected PraySettingsFragment for each scoped binding
   * from FragmentModule or ProviderFragmentModule.
   */
  @Subcomponent(
    modules = {
      FragmentModule.class,
      ProviderFragmentModule.class
    }
  )
  @ForFragment
  public interface PraySettingsFragmentSubcomponent extends AndroidInjector<PraySettingsFragment> {
    // create() receives the PraySettingsFragment, so that instance is itself available as a
    // binding here.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PraySettingsFragment> {}
  }
}

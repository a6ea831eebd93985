/*
 * Declares the Dagger subcomponent that injects GeneralSettingsFragment and contributes its
 * factory to the class-keyed injector map, letting dagger.android build that subcomponent whenever
 * the fragment requests injection.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.settings.GeneralSettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

/**
 * This is a dagger.android.AndroidInjector for
 * com.melremex.vxstream.mobile.mvvm.settings.GeneralSettingsFragment.
 */
@Module(
  subcomponents = ActivityModule_ContributeGeneralSettingsFragment.GeneralSettingsFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeGeneralSettingsFragment {
  private ActivityModule_ContributeGeneralSettingsFragment() {}

  /**
   * Map lookup uses the fragment's class, so this key must name exactly the fragment type being
   * injected.
   */
  @Binds
  @IntoMap
  @ClassKey(GeneralSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GeneralSettingsFragmentSubcomponent.Factory builder);

  /**
   * ForFragment scopes bindings to a single subcomponent instance, meaning one injected fragment,
   * and the two listed modules supply fragment-level bindings.
   */
  @ForFragment
  @Subcomponent(modules = {FragmentModule.class, com.melremex.vxstream.mobile.common.di.module.ProviderFragmentModule.class})
  public interface GeneralSettingsFragmentSubcomponent extends AndroidInjector<GeneralSettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GeneralSettingsFragment> {}
  }
}

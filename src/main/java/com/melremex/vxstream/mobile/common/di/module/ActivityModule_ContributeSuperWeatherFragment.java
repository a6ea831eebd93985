package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.weather.view.WeatherFragment;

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
  subcomponents = ActivityModule_ContributeSuperWeatherFragment.WeatherFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeSuperWeatherFragment {
  /**
   * Never instantiated; it holds abstract declarations only.
   */
  private ActivityModule_ContributeSuperWeatherFragment() {}

  /**
   * This module declares, but does not define, bindings. It is implemented in generated @Subcomponents and installed in @Module.subcomponents(). To satisfy the binding for @ClassKey(WeatherFragment.class), install ActivityModule_ContributeSuperWeatherFragment.WeatherFragmentSubcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(WeatherFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WeatherFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules, so WeatherFragment can be given only bindings from the parent graph plus its
   * own instance.
   */
  @Subcomponent
  @ForFragment
  public interface WeatherFragmentSubcomponent extends AndroidInjector<WeatherFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WeatherFragment> {}
  }
}

/*
 * Builds WeatherViewModel objects from two use-case providers, one for the weather use case and
 * one for the native weather use case. get asks both providers and passes their results to the
 * view model's constructor through newInstance. A caller that already holds both use cases can
 * call newInstance directly and skip the providers.
 */
package com.melremex.vxstream.mobile.mvvm.weather.viewmodel;

import com.melremex.vxstream.mobile.mvvm.usecase.GetNativeWeatherUseCase;
import com.melremex.vxstream.mobile.mvvm.usecase.GetWeatherUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherViewModel_Factory implements Factory<WeatherViewModel> {
  private final Provider<GetWeatherUseCase> getWeatherUseCaseProvider;

  private final Provider<GetNativeWeatherUseCase> getNativeWeatherUseCaseProvider;

  public WeatherViewModel_Factory(Provider<GetWeatherUseCase> getWeatherUseCaseProvider,
      Provider<GetNativeWeatherUseCase> getNativeWeatherUseCaseProvider) {
    this.getWeatherUseCaseProvider = getWeatherUseCaseProvider;
    this.getNativeWeatherUseCaseProvider = getNativeWeatherUseCaseProvider;
  }

  /**
   * Each call pulls both use cases again and builds a new WeatherViewModel, so this factory never
   * caches a view model itself.
   */
  @Override
  public WeatherViewModel get() {
    return newInstance(getWeatherUseCaseProvider.get(), getNativeWeatherUseCaseProvider.get());
  }

  public static WeatherViewModel_Factory create(
      Provider<GetWeatherUseCase> getWeatherUseCaseProvider,
      Provider<GetNativeWeatherUseCase> getNativeWeatherUseCaseProvider) {
    return new WeatherViewModel_Factory(getWeatherUseCaseProvider, getNativeWeatherUseCaseProvider);
  }

  /**
   * Passes the arguments in constructor order, weather use case first and native use case second.
   * Swapping the two providers at creation would not compile, because their types differ.
   */
  public static WeatherViewModel newInstance(GetWeatherUseCase getWeatherUseCase,
      GetNativeWeatherUseCase getNativeWeatherUseCase) {
    return new WeatherViewModel(getWeatherUseCase, getNativeWeatherUseCase);
  }
}

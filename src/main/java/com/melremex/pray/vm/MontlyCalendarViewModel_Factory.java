/*
 * Builds MontlyCalendarViewModel objects on demand. get reads the three providers in constructor
 * order and passes the results to newInstance, which calls the constructor, so every get call
 * yields a new view model. create and newInstance are static shortcuts: one builds the factory,
 * the other builds the view model from ready values.
 */
package com.melremex.pray.vm;

import android.content.Context;

import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.usecase.GetGeoStringUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MontlyCalendarViewModel_Factory implements Factory<MontlyCalendarViewModel> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<GetGeoStringUseCase> getgeocodeRepositoryProvider;

  private final Provider<Context> contextProvider;

  public MontlyCalendarViewModel_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<GetGeoStringUseCase> getgeocodeRepositoryProvider,
      Provider<Context> contextProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.getgeocodeRepositoryProvider = getgeocodeRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MontlyCalendarViewModel get() {
    // Each provider is read on every call, so the values passed depend on each provider's binding
    // at that moment.
    return newInstance(preferenceRepositoryProvider.get(), getgeocodeRepositoryProvider.get(), contextProvider.get());
  }

  public static MontlyCalendarViewModel_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<GetGeoStringUseCase> getgeocodeRepositoryProvider,
      Provider<Context> contextProvider) {
    return new MontlyCalendarViewModel_Factory(preferenceRepositoryProvider, getgeocodeRepositoryProvider, contextProvider);
  }

  /**
   * The GetGeoStringUseCase arrives under the parameter name getgeocodeRepository and is passed
   * straight to the constructor.
   */
  public static MontlyCalendarViewModel newInstance(PreferenceRepository preferenceRepository,
      GetGeoStringUseCase getgeocodeRepository, Context context) {
    return new MontlyCalendarViewModel(preferenceRepository, getgeocodeRepository, context);
  }
}

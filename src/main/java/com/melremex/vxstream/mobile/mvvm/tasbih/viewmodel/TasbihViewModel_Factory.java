/*
 * Builds TasbihViewModel instances from a PreferenceRepository provider. get asks the provider for
 * a repository and passes it to newInstance, so every call to get yields a new view model.
 */
package com.melremex.vxstream.mobile.mvvm.tasbih.viewmodel;

import com.melremex.vxstream.common.repo.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TasbihViewModel_Factory implements Factory<TasbihViewModel> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public TasbihViewModel_Factory(Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public TasbihViewModel get() {
    return newInstance(preferenceRepositoryProvider.get());
  }

  public static TasbihViewModel_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new TasbihViewModel_Factory(preferenceRepositoryProvider);
  }

  /**
   * Constructs a view model directly from a ready repository, for callers that hold the value
   * rather than a provider.
   */
  public static TasbihViewModel newInstance(PreferenceRepository preferenceRepository) {
    return new TasbihViewModel(preferenceRepository);
  }
}

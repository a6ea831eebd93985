/*
 * Builds GeneralSettingsViewModel objects: get takes a PreferenceRepository from the stored
 * provider and passes it to the constructor through newInstance.
 */
package com.melremex.vxstream.mobile.mvvm.settings;

import com.melremex.vxstream.common.repo.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneralSettingsViewModel_Factory implements Factory<GeneralSettingsViewModel> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public GeneralSettingsViewModel_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public GeneralSettingsViewModel get() {
    // The provider is read on every call, so each view model gets whatever the provider returns at
    // that moment.
    return newInstance(preferenceRepositoryProvider.get());
  }

  /**
   * Wraps the constructor call, so both routes keep the same provider.
   */
  public static GeneralSettingsViewModel_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new GeneralSettingsViewModel_Factory(preferenceRepositoryProvider);
  }

  public static GeneralSettingsViewModel newInstance(PreferenceRepository preferenceRepository) {
    return new GeneralSettingsViewModel(preferenceRepository);
  }
}

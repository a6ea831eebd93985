/*
 * Dagger factory for LanguageTranslationsPersistRepository, whose only dependency is a
 * PreferenceRepository. The provider is stored as given and queried each time get builds a new
 * repository.
 */
package com.melremex.vxstream.common.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageTranslationsPersistRepository_Factory implements Factory<LanguageTranslationsPersistRepository> {
  /**
   * Provider of the PreferenceRepository that is handed to the repository as its sole constructor
   * argument.
   */
  private final Provider<PreferenceRepository> sharedPreferenceManagerProvider;

  public LanguageTranslationsPersistRepository_Factory(
      Provider<PreferenceRepository> sharedPreferenceManagerProvider) {
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
  }

  @Override
  public LanguageTranslationsPersistRepository get() {
    return newInstance(sharedPreferenceManagerProvider.get());
  }

  public static LanguageTranslationsPersistRepository_Factory create(
      Provider<PreferenceRepository> sharedPreferenceManagerProvider) {
    return new LanguageTranslationsPersistRepository_Factory(sharedPreferenceManagerProvider);
  }

  /**
   * Builds directly from a resolved PreferenceRepository, with no provider lookup.
   */
  public static LanguageTranslationsPersistRepository newInstance(
      PreferenceRepository sharedPreferenceManager) {
    return new LanguageTranslationsPersistRepository(sharedPreferenceManager);
  }
}

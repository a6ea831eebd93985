/*
 * Creates LanguageViewModel objects from a PreferenceRepository provider and a LanguageUseCase
 * provider. Each get call reads both providers and passes the values, preferences first, to
 * newInstance, which calls the constructor.
 */
package com.melremex.vxstream.mobile.mvvm.settings;

import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.usecase.LanguageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageViewModel_Factory implements Factory<LanguageViewModel> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<LanguageUseCase> languageUseCaseProvider;

  public LanguageViewModel_Factory(Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<LanguageUseCase> languageUseCaseProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.languageUseCaseProvider = languageUseCaseProvider;
  }

  @Override
  public LanguageViewModel get() {
    // The providers are read in argument order, so preferenceRepositoryProvider.get runs before
    // languageUseCaseProvider.get.
    return newInstance(preferenceRepositoryProvider.get(), languageUseCaseProvider.get());
  }

  public static LanguageViewModel_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<LanguageUseCase> languageUseCaseProvider) {
    return new LanguageViewModel_Factory(preferenceRepositoryProvider, languageUseCaseProvider);
  }

  /**
   * Lets a caller that holds both dependencies build the view model with no providers involved.
   */
  public static LanguageViewModel newInstance(PreferenceRepository preferenceRepository,
      LanguageUseCase languageUseCase) {
    return new LanguageViewModel(preferenceRepository, languageUseCase);
  }
}

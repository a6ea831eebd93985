/*
 * Produces LanguageManagerImp from ProviderAppModule.provideLanguageManagerImp, which needs a
 * PreferenceRepository. The repository comes from preferenceRepositoryProvider, so the preference
 * repository binding has to be resolvable before this factory can produce anything. get() resolves
 * that dependency and then calls the static method.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.common.lang.LanguageManagerImp;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderAppModule_ProvideLanguageManagerImpFactory implements Factory<LanguageManagerImp> {
  private final ProviderAppModule module;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public ProviderAppModule_ProvideLanguageManagerImpFactory(ProviderAppModule module, Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.module = module;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public LanguageManagerImp get() {
    // The repository is pulled from its provider on every get(), so its own scope decides whether
    // the same repository object is passed each time.
    return provideLanguageManagerImp(module, preferenceRepositoryProvider.get());
  }

  public static ProviderAppModule_ProvideLanguageManagerImpFactory create(ProviderAppModule module, Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new ProviderAppModule_ProvideLanguageManagerImpFactory(module, preferenceRepositoryProvider);
  }

  public static LanguageManagerImp provideLanguageManagerImp(ProviderAppModule instance, PreferenceRepository preferenceRepository) {
    // A null from the module becomes a NullPointerException here. Consumers of LanguageManagerImp
    // can therefore count on a non-null value from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageManagerImp(preferenceRepository));
  }
}

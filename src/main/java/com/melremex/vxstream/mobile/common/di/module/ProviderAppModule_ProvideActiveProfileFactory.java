/*
 * Supplies the Variable of Profile from ProviderAppModule, whose provider needs a
 * PreferenceRepository. The factory holds a Provider for that repository and resolves it on every
 * get(), so the repository is fetched only when a profile is requested.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.util.Variable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderAppModule_ProvideActiveProfileFactory implements Factory<Variable<Profile>> {
  private final ProviderAppModule module;

  /**
   * Held as a Provider rather than an instance, so building this factory does not create the
   * repository.
   */
  private final Provider<PreferenceRepository> sharedPreferencesProvider;

  public ProviderAppModule_ProvideActiveProfileFactory(ProviderAppModule module,
      Provider<PreferenceRepository> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Variable<Profile> get() {
    return provideActiveProfile(module, sharedPreferencesProvider.get());
  }

  public static ProviderAppModule_ProvideActiveProfileFactory create(ProviderAppModule module,
      Provider<PreferenceRepository> sharedPreferencesProvider) {
    return new ProviderAppModule_ProvideActiveProfileFactory(module, sharedPreferencesProvider);
  }

  /**
   * The static form takes a repository that is already resolved, for callers that have one in
   * hand.
   */
  public static Variable<Profile> provideActiveProfile(ProviderAppModule instance,
      PreferenceRepository sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideActiveProfile(sharedPreferences));
  }
}

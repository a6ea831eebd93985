/*
 * Supplies DynamicLinksManager by calling ProviderAppModule.provideDynamicLinksManager with the
 * PreferenceRepository and the Variable<Profile> taken from its providers. create only stores the
 * providers; the module method runs when get or the static provideDynamicLinksManager is called.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.util.DynamicLinksManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderAppModule_ProvideDynamicLinksManagerFactory implements Factory<DynamicLinksManager> {
  private final ProviderAppModule module;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<Variable<Profile>> profileProvider;

  public ProviderAppModule_ProvideDynamicLinksManagerFactory(ProviderAppModule module, Provider<PreferenceRepository> preferenceRepositoryProvider, Provider<Variable<Profile>> profileProvider) {
    this.module = module;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.profileProvider = profileProvider;
  }

  @Override
  public DynamicLinksManager get() {
    // Each get fetches both dependencies afresh and calls the module again. Whether that yields a
    // new manager each time depends on how the component scopes this binding.
    return provideDynamicLinksManager(module, preferenceRepositoryProvider.get(), profileProvider.get());
  }

  public static ProviderAppModule_ProvideDynamicLinksManagerFactory create(ProviderAppModule module, Provider<PreferenceRepository> preferenceRepositoryProvider, Provider<Variable<Profile>> profileProvider) {
    return new ProviderAppModule_ProvideDynamicLinksManagerFactory(module, preferenceRepositoryProvider, profileProvider);
  }

  public static DynamicLinksManager provideDynamicLinksManager(ProviderAppModule instance, PreferenceRepository preferenceRepository, Variable<Profile> profile) {
    // Rejects a null from the module with NullPointerException instead of injecting it.
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicLinksManager(preferenceRepository, profile));
  }
}

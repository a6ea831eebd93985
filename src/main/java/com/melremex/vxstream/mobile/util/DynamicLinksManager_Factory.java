/*
 * Builds DynamicLinksManager objects from a preference repository and an active-profile Variable,
 * both supplied by providers. get resolves both providers on every call and hands the results to
 * newInstance, which calls the DynamicLinksManager constructor. create and the constructor only
 * store the providers, so nothing is resolved until get.
 */
package com.melremex.vxstream.mobile.util;

import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.util.Variable;

import javax.inject.Provider;

public final class DynamicLinksManager_Factory implements dagger.internal.Factory<DynamicLinksManager> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<Variable<Profile>> activeProfileProvider;

  public DynamicLinksManager_Factory(Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<Profile>> activeProfileProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.activeProfileProvider = activeProfileProvider;
  }

  /**
   * A new DynamicLinksManager is made on every call; any sharing of the repository or profile
   * holder comes from the providers, not from here.
   */
  @Override
  public DynamicLinksManager get() {
    return newInstance(preferenceRepositoryProvider.get(), activeProfileProvider.get());
  }

  public static DynamicLinksManager_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<Profile>> activeProfileProvider) {
    return new DynamicLinksManager_Factory(preferenceRepositoryProvider, activeProfileProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold both values.
   */
  public static DynamicLinksManager newInstance(PreferenceRepository preferenceRepository,
      Variable<Profile> activeProfile) {
    return new DynamicLinksManager(preferenceRepository, activeProfile);
  }
}

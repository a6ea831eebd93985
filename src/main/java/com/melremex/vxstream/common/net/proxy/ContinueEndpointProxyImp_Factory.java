/*
 * Builds ContinueEndpointProxyImp objects for dependency injection. Each proxy combines the
 * continue endpoint with the auth endpoint, the preference repository and the active user and
 * profile holders. The constructor or create only keeps the five providers. get asks each provider
 * for a value and passes the results to newInstance, which calls the proxy constructor. No proxy
 * is retained, so each call returns a separate instance.
 */
package com.melremex.vxstream.common.net.proxy;

import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.net.AuthEndpoint;
import com.melremex.vxstream.common.net.ContinueEndpoint;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.util.Variable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContinueEndpointProxyImp_Factory implements Factory<ContinueEndpointProxyImp> {
  private final Provider<ContinueEndpoint> endpointProvider;

  private final Provider<AuthEndpoint> authEndpointProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<Variable<Profile>> activeProfileProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no endpoint or
   * repository.
   */
  public ContinueEndpointProxyImp_Factory(Provider<ContinueEndpoint> endpointProvider,
      Provider<AuthEndpoint> authEndpointProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<User>> activeUserProvider, Provider<Variable<Profile>> activeProfileProvider) {
    this.endpointProvider = endpointProvider;
    this.authEndpointProvider = authEndpointProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.activeUserProvider = activeUserProvider;
    this.activeProfileProvider = activeProfileProvider;
  }

  @Override
  public ContinueEndpointProxyImp get() {
    // Order follows the constructor: endpoint, auth endpoint, preferences, user, profile.
    return newInstance(endpointProvider.get(), authEndpointProvider.get(), preferenceRepositoryProvider.get(), activeUserProvider.get(), activeProfileProvider.get());
  }

  /**
   * Static equivalent of the constructor. Null providers are not checked here and surface only
   * when get runs.
   */
  public static ContinueEndpointProxyImp_Factory create(Provider<ContinueEndpoint> endpointProvider,
      Provider<AuthEndpoint> authEndpointProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<User>> activeUserProvider, Provider<Variable<Profile>> activeProfileProvider) {
    return new ContinueEndpointProxyImp_Factory(endpointProvider, authEndpointProvider, preferenceRepositoryProvider, activeUserProvider, activeProfileProvider);
  }

  /**
   * Path for callers that already hold the dependencies and want no provider lookup.
   */
  public static ContinueEndpointProxyImp newInstance(ContinueEndpoint endpoint,
      AuthEndpoint authEndpoint, PreferenceRepository preferenceRepository,
      Variable<User> activeUser, Variable<Profile> activeProfile) {
    return new ContinueEndpointProxyImp(endpoint, authEndpoint, preferenceRepository, activeUser, activeProfile);
  }
}

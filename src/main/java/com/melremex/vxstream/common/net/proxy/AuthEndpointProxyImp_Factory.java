/*
 * Builds AuthEndpointProxyImp objects from four providers: the auth endpoint being wrapped, the
 * preference repository and the active user and profile holders. Unlike the other proxy factories
 * in this package, no second AuthEndpoint is passed, because the wrapped endpoint is already of
 * that type. get resolves all four providers on each call and forwards the values through
 * newInstance to the proxy constructor.
 */
package com.melremex.vxstream.common.net.proxy;

import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.net.AuthEndpoint;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.util.Variable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthEndpointProxyImp_Factory implements Factory<AuthEndpointProxyImp> {
  private final Provider<AuthEndpoint> endpointProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<Variable<Profile>> activeProfileProvider;

  public AuthEndpointProxyImp_Factory(Provider<AuthEndpoint> endpointProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<User>> activeUserProvider, Provider<Variable<Profile>> activeProfileProvider) {
    this.endpointProvider = endpointProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.activeUserProvider = activeUserProvider;
    this.activeProfileProvider = activeProfileProvider;
  }

  @Override
  public AuthEndpointProxyImp get() {
    // Each call builds a new proxy from freshly requested provider values. Whether those values
    // are shared between proxies depends on how the providers are bound.
    return newInstance(endpointProvider.get(), preferenceRepositoryProvider.get(), activeUserProvider.get(), activeProfileProvider.get());
  }

  public static AuthEndpointProxyImp_Factory create(Provider<AuthEndpoint> endpointProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<User>> activeUserProvider, Provider<Variable<Profile>> activeProfileProvider) {
    return new AuthEndpointProxyImp_Factory(endpointProvider, preferenceRepositoryProvider, activeUserProvider, activeProfileProvider);
  }

  /**
   * Direct construction path that skips providers. Parameters follow the proxy constructor order:
   * endpoint, preferences, user, profile.
   */
  public static AuthEndpointProxyImp newInstance(AuthEndpoint endpoint,
      PreferenceRepository preferenceRepository, Variable<User> activeUser,
      Variable<Profile> activeProfile) {
    return new AuthEndpointProxyImp(endpoint, preferenceRepository, activeUser, activeProfile);
  }
}

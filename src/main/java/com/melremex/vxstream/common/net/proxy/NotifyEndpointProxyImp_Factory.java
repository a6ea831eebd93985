/*
 * Builds NotifyEndpointProxyImp objects for dependency injection. Each proxy combines the notify
 * endpoint with the auth endpoint, the preference repository and the active user and profile
 * holders. The constructor or create only records the five providers. Each get asks every provider
 * once and hands the values to newInstance, which runs the proxy constructor. The factory keeps no
 * instance, so repeated get calls give distinct proxies.
 */
package com.melremex.vxstream.common.net.proxy;

import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.net.AuthEndpoint;
import com.melremex.vxstream.common.net.NotifyEndpoint;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.util.Variable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotifyEndpointProxyImp_Factory implements Factory<NotifyEndpointProxyImp> {
  private final Provider<NotifyEndpoint> endpointProvider;

  private final Provider<AuthEndpoint> authEndpointProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<Variable<Profile>> activeProfileProvider;

  /**
   * Only assigns the providers. None is asked for a value until get.
   */
  public NotifyEndpointProxyImp_Factory(Provider<NotifyEndpoint> endpointProvider,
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
  public NotifyEndpointProxyImp get() {
    // Values are requested in constructor order: endpoint, auth endpoint, preferences, user,
    // profile.
    return newInstance(endpointProvider.get(), authEndpointProvider.get(), preferenceRepositoryProvider.get(), activeUserProvider.get(), activeProfileProvider.get());
  }

  /**
   * Static equivalent of the constructor. Null providers pass through unchecked and fail only when
   * get calls them.
   */
  public static NotifyEndpointProxyImp_Factory create(Provider<NotifyEndpoint> endpointProvider,
      Provider<AuthEndpoint> authEndpointProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<User>> activeUserProvider, Provider<Variable<Profile>> activeProfileProvider) {
    return new NotifyEndpointProxyImp_Factory(endpointProvider, authEndpointProvider, preferenceRepositoryProvider, activeUserProvider, activeProfileProvider);
  }

  /**
   * Builds a proxy directly from values the caller already holds.
   */
  public static NotifyEndpointProxyImp newInstance(NotifyEndpoint endpoint,
      AuthEndpoint authEndpoint, PreferenceRepository preferenceRepository,
      Variable<User> activeUser, Variable<Profile> activeProfile) {
    return new NotifyEndpointProxyImp(endpoint, authEndpoint, preferenceRepository, activeUser, activeProfile);
  }
}

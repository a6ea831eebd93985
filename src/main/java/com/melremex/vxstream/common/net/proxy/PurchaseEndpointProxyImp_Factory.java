/*
 * Builds PurchaseEndpointProxyImp objects for dependency injection. Each proxy pairs the
 * PuchaseEndpoint with the auth endpoint, the preference repository and the active user and
 * profile holders. The constructor or create only records the five providers. Each get call asks
 * them for values and forwards those through newInstance to the proxy constructor. Nothing is
 * retained between calls, so each get returns a separate proxy.
 */
package com.melremex.vxstream.common.net.proxy;

import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.net.AuthEndpoint;
import com.melremex.vxstream.common.net.PuchaseEndpoint;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.util.Variable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseEndpointProxyImp_Factory implements Factory<PurchaseEndpointProxyImp> {
  /**
   * Typed as PuchaseEndpoint, which is the wrapped endpoint type that newInstance and the proxy
   * constructor take.
   */
  private final Provider<PuchaseEndpoint> endpointProvider;

  private final Provider<AuthEndpoint> authEndpointProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<Variable<Profile>> activeProfileProvider;

  public PurchaseEndpointProxyImp_Factory(Provider<PuchaseEndpoint> endpointProvider,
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
  public PurchaseEndpointProxyImp get() {
    // Values are requested in constructor order: endpoint, auth endpoint, preferences, user,
    // profile.
    return newInstance(endpointProvider.get(), authEndpointProvider.get(), preferenceRepositoryProvider.get(), activeUserProvider.get(), activeProfileProvider.get());
  }

  /**
   * Static equivalent of the constructor. Null providers are not rejected here and fail only when
   * get calls them.
   */
  public static PurchaseEndpointProxyImp_Factory create(Provider<PuchaseEndpoint> endpointProvider,
      Provider<AuthEndpoint> authEndpointProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<User>> activeUserProvider, Provider<Variable<Profile>> activeProfileProvider) {
    return new PurchaseEndpointProxyImp_Factory(endpointProvider, authEndpointProvider, preferenceRepositoryProvider, activeUserProvider, activeProfileProvider);
  }

  /**
   * Direct path that builds the proxy from values already in hand, without providers.
   */
  public static PurchaseEndpointProxyImp newInstance(PuchaseEndpoint endpoint,
      AuthEndpoint authEndpoint, PreferenceRepository preferenceRepository,
      Variable<User> activeUser, Variable<Profile> activeProfile) {
    return new PurchaseEndpointProxyImp(endpoint, authEndpoint, preferenceRepository, activeUser, activeProfile);
  }
}

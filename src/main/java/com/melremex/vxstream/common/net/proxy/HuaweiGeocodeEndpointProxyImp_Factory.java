/*
 * Builds HuaweiGeocodeEndpointProxyImp objects for dependency injection from four providers: the
 * geocode endpoint, the auth endpoint, the preference repository and the active user holder. It is
 * the only proxy factory in this package with no active profile provider. get resolves the four
 * providers on each call and passes the values through newInstance to the proxy constructor,
 * returning a new proxy every time.
 */
package com.melremex.vxstream.common.net.proxy;

import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.net.AuthEndpoint;
import com.melremex.vxstream.common.net.HuaweiGeocodeEndpoint;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.util.Variable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HuaweiGeocodeEndpointProxyImp_Factory implements Factory<HuaweiGeocodeEndpointProxyImp> {
  private final Provider<HuaweiGeocodeEndpoint> endpointProvider;

  private final Provider<AuthEndpoint> authEndpointProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<Variable<User>> activeUserProvider;

  /**
   * Stores the providers without resolving them, so dependencies are created only when get runs.
   */
  public HuaweiGeocodeEndpointProxyImp_Factory(Provider<HuaweiGeocodeEndpoint> endpointProvider,
      Provider<AuthEndpoint> authEndpointProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<User>> activeUserProvider) {
    this.endpointProvider = endpointProvider;
    this.authEndpointProvider = authEndpointProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.activeUserProvider = activeUserProvider;
  }

  @Override
  public HuaweiGeocodeEndpointProxyImp get() {
    // Four values are requested in constructor order. No profile holder is involved.
    return newInstance(endpointProvider.get(), authEndpointProvider.get(), preferenceRepositoryProvider.get(), activeUserProvider.get());
  }

  /**
   * Static twin of the constructor. A null provider is not checked and shows up only as a
   * NullPointerException when get calls it.
   */
  public static HuaweiGeocodeEndpointProxyImp_Factory create(
      Provider<HuaweiGeocodeEndpoint> endpointProvider,
      Provider<AuthEndpoint> authEndpointProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<User>> activeUserProvider) {
    return new HuaweiGeocodeEndpointProxyImp_Factory(endpointProvider, authEndpointProvider, preferenceRepositoryProvider, activeUserProvider);
  }

  public static HuaweiGeocodeEndpointProxyImp newInstance(HuaweiGeocodeEndpoint endpoint,
      AuthEndpoint authEndpoint, PreferenceRepository preferenceRepository,
      Variable<User> activeUser) {
    return new HuaweiGeocodeEndpointProxyImp(endpoint, authEndpoint, preferenceRepository, activeUser);
  }
}

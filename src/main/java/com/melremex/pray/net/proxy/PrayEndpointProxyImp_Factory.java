/*
 * Builds PrayEndpointProxyImp for dependency injection from six dependencies: the pray endpoint,
 * partner endpoint, auth endpoint, preference repository, and the holders of the active user and
 * active profile. The factory stores providers rather than values, so nothing is resolved until
 * get() is called. get() then resolves each provider and passes the results through newInstance to
 * the constructor in a fixed order. create and the public constructor only store the providers.
 */
package com.melremex.pray.net.proxy;

import com.melremex.pray.net.PrayEndpoint;
import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.net.AuthEndpoint;
import com.melremex.vxstream.common.net.PartnerEndpoint;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.util.Variable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrayEndpointProxyImp_Factory implements Factory<PrayEndpointProxyImp> {
  private final Provider<PrayEndpoint> endpointProvider;

  private final Provider<PartnerEndpoint> partnerEndpointProvider;

  private final Provider<AuthEndpoint> authEndpointProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * The proxy is handed the Variable holders themselves, not a User or Profile read out of them.
   */
  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<Variable<Profile>> activeProfileProvider;

  public PrayEndpointProxyImp_Factory(Provider<PrayEndpoint> endpointProvider,
      Provider<PartnerEndpoint> partnerEndpointProvider,
      Provider<AuthEndpoint> authEndpointProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<Variable<Profile>> activeProfileProvider) {
    this.endpointProvider = endpointProvider;
    this.partnerEndpointProvider = partnerEndpointProvider;
    this.authEndpointProvider = authEndpointProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.activeUserProvider = activeUserProvider;
    this.activeProfileProvider = activeProfileProvider;
  }

  @Override
  public PrayEndpointProxyImp get() {
    // All six providers are resolved in argument order on each call, and a new proxy is built
    // every time. If any provider throws, no proxy is constructed and the later providers are not
    // reached.
    return newInstance(endpointProvider.get(), partnerEndpointProvider.get(), authEndpointProvider.get(), preferenceRepositoryProvider.get(), activeUserProvider.get(), activeProfileProvider.get());
  }

  public static PrayEndpointProxyImp_Factory create(Provider<PrayEndpoint> endpointProvider,
      Provider<PartnerEndpoint> partnerEndpointProvider,
      Provider<AuthEndpoint> authEndpointProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<Variable<Profile>> activeProfileProvider) {
    // No provider is touched here, so creating the factory cannot fail on a dependency that is not
    // yet available.
    return new PrayEndpointProxyImp_Factory(endpointProvider, partnerEndpointProvider, authEndpointProvider, preferenceRepositoryProvider, activeUserProvider, activeProfileProvider);
  }

  public static PrayEndpointProxyImp newInstance(PrayEndpoint endpoint,
      PartnerEndpoint partnerEndpoint, AuthEndpoint authEndpoint,
      PreferenceRepository preferenceRepository, Variable<User> activeUser,
      Variable<Profile> activeProfile) {
    // The arguments go straight to the constructor, so their order must match its parameter list.
    return new PrayEndpointProxyImp(endpoint, partnerEndpoint, authEndpoint, preferenceRepository, activeUser, activeProfile);
  }
}

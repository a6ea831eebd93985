/*
 * Builds ContentEndpointProxyImp objects for dependency injection from five providers: the content
 * endpoint, the auth endpoint, the active user and profile holders, and the preference repository.
 * The factory only stores the providers. Each get call resolves them and forwards the values
 * through newInstance to the proxy constructor, so every call yields a new proxy.
 */
package com.melremex.vxstream.common.net.proxy;

import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.net.AuthEndpoint;
import com.melremex.vxstream.common.net.ContentEndpoint;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.util.Variable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentEndpointProxyImp_Factory implements Factory<ContentEndpointProxyImp> {
  private final Provider<ContentEndpoint> endpointProvider;

  private final Provider<AuthEndpoint> authEndpointProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<Variable<Profile>> activeProfileProvider;

  /**
   * Kept last to follow the ContentEndpointProxyImp constructor order. In the other proxy
   * factories the preference repository comes before the user and profile holders.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public ContentEndpointProxyImp_Factory(Provider<ContentEndpoint> endpointProvider,
      Provider<AuthEndpoint> authEndpointProvider, Provider<Variable<User>> activeUserProvider,
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.endpointProvider = endpointProvider;
    this.authEndpointProvider = authEndpointProvider;
    this.activeUserProvider = activeUserProvider;
    this.activeProfileProvider = activeProfileProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public ContentEndpointProxyImp get() {
    // Each provider is asked once per call, with the preference repository last, and a fresh proxy
    // is returned. Reordering these arguments must stay in step with newInstance and the
    // constructor.
    return newInstance(endpointProvider.get(), authEndpointProvider.get(), activeUserProvider.get(), activeProfileProvider.get(), preferenceRepositoryProvider.get());
  }

  public static ContentEndpointProxyImp_Factory create(Provider<ContentEndpoint> endpointProvider,
      Provider<AuthEndpoint> authEndpointProvider, Provider<Variable<User>> activeUserProvider,
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new ContentEndpointProxyImp_Factory(endpointProvider, authEndpointProvider, activeUserProvider, activeProfileProvider, preferenceRepositoryProvider);
  }

  /**
   * Builds the proxy from ready values without going through providers.
   */
  public static ContentEndpointProxyImp newInstance(ContentEndpoint endpoint,
      AuthEndpoint authEndpoint, Variable<User> activeUser, Variable<Profile> activeProfile,
      PreferenceRepository preferenceRepository) {
    return new ContentEndpointProxyImp(endpoint, authEndpoint, activeUser, activeProfile, preferenceRepository);
  }
}

/*
 * Builds AccountingEndpointProxyImp objects for dependency injection. Each proxy pairs the
 * accounting endpoint with the auth endpoint, the preference repository and the active user and
 * profile holders. The constructor or create only keeps the five providers. get then reads each
 * provider and passes the values to newInstance, which calls the proxy constructor. No instance is
 * kept, so every get yields a separate proxy.
 */
package com.melremex.vxstream.common.net.proxy;

import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.net.AccountingEndpoint;
import com.melremex.vxstream.common.net.AuthEndpoint;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.util.Variable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountingEndpointProxyImp_Factory implements Factory<AccountingEndpointProxyImp> {
  private final Provider<AccountingEndpoint> endpointProvider;

  private final Provider<AuthEndpoint> authEndpointProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<Variable<Profile>> activeProfileProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public AccountingEndpointProxyImp_Factory(Provider<AccountingEndpoint> endpointProvider,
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
  public AccountingEndpointProxyImp get() {
    // Provider values are fetched in the same order as the proxy constructor's parameters:
    // endpoint, auth endpoint, preferences, user, profile.
    return newInstance(endpointProvider.get(), authEndpointProvider.get(), preferenceRepositoryProvider.get(), activeUserProvider.get(), activeProfileProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. A null provider is not rejected here and
   * fails with a NullPointerException only when get calls it.
   */
  public static AccountingEndpointProxyImp_Factory create(Provider<AccountingEndpoint> endpointProvider,
      Provider<AuthEndpoint> authEndpointProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<User>> activeUserProvider, Provider<Variable<Profile>> activeProfileProvider) {
    return new AccountingEndpointProxyImp_Factory(endpointProvider, authEndpointProvider, preferenceRepositoryProvider, activeUserProvider, activeProfileProvider);
  }

  public static AccountingEndpointProxyImp newInstance(AccountingEndpoint endpoint,
      AuthEndpoint authEndpoint, PreferenceRepository preferenceRepository,
      Variable<User> activeUser, Variable<Profile> activeProfile) {
    return new AccountingEndpointProxyImp(endpoint, authEndpoint, preferenceRepository, activeUser, activeProfile);
  }
}

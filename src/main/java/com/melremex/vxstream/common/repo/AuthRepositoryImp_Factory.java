/*
 * Dagger factory for AuthRepositoryImp: it holds a provider of the auth endpoint proxy and, on
 * each get, fetches the proxy and constructs a fresh repository through newInstance.
 */
package com.melremex.vxstream.common.repo;

import com.melremex.vxstream.common.net.proxy.AuthEndpointProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepositoryImp_Factory implements Factory<AuthRepositoryImp> {
  private final Provider<AuthEndpointProxy> proxyProvider;

  public AuthRepositoryImp_Factory(Provider<AuthEndpointProxy> proxyProvider) {
    this.proxyProvider = proxyProvider;
  }

  @Override
  public AuthRepositoryImp get() {
    return newInstance(proxyProvider.get());
  }

  public static AuthRepositoryImp_Factory create(Provider<AuthEndpointProxy> proxyProvider) {
    return new AuthRepositoryImp_Factory(proxyProvider);
  }

  /**
   * Builds from an already resolved proxy without going through any provider.
   */
  public static AuthRepositoryImp newInstance(AuthEndpointProxy proxy) {
    return new AuthRepositoryImp(proxy);
  }
}

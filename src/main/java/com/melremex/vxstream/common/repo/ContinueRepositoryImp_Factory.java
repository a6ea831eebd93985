/*
 * Dagger factory for ContinueRepositoryImp that waits until get is called to fetch the continue
 * endpoint proxy, then constructs a new repository with it.
 */
package com.melremex.vxstream.common.repo;

import com.melremex.vxstream.common.net.proxy.ContinueEndpointProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContinueRepositoryImp_Factory implements Factory<ContinueRepositoryImp> {
  private final Provider<ContinueEndpointProxy> proxyProvider;

  public ContinueRepositoryImp_Factory(Provider<ContinueEndpointProxy> proxyProvider) {
    this.proxyProvider = proxyProvider;
  }

  /**
   * The proxy is looked up on this call rather than when the factory is built, so it is whatever
   * the provider yields now.
   */
  @Override
  public ContinueRepositoryImp get() {
    return newInstance(proxyProvider.get());
  }

  public static ContinueRepositoryImp_Factory create(
      Provider<ContinueEndpointProxy> proxyProvider) {
    return new ContinueRepositoryImp_Factory(proxyProvider);
  }

  public static ContinueRepositoryImp newInstance(ContinueEndpointProxy proxy) {
    return new ContinueRepositoryImp(proxy);
  }
}

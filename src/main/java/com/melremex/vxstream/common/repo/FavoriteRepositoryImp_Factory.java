/*
 * Dagger factory for FavoriteRepositoryImp that obtains the content endpoint proxy from its
 * provider at each get and wraps it in a newly constructed repository.
 */
package com.melremex.vxstream.common.repo;

import com.melremex.vxstream.common.net.proxy.ContentEndpointProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteRepositoryImp_Factory implements Factory<FavoriteRepositoryImp> {
  private final Provider<ContentEndpointProxy> proxyProvider;

  public FavoriteRepositoryImp_Factory(Provider<ContentEndpointProxy> proxyProvider) {
    this.proxyProvider = proxyProvider;
  }

  @Override
  public FavoriteRepositoryImp get() {
    return newInstance(proxyProvider.get());
  }

  public static FavoriteRepositoryImp_Factory create(Provider<ContentEndpointProxy> proxyProvider) {
    return new FavoriteRepositoryImp_Factory(proxyProvider);
  }

  /**
   * Builds the repository from a proxy that is already resolved, with no provider involved.
   */
  public static FavoriteRepositoryImp newInstance(ContentEndpointProxy proxy) {
    return new FavoriteRepositoryImp(proxy);
  }
}

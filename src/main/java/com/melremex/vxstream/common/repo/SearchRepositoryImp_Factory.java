/*
 * Dagger factory for SearchRepositoryImp: get pulls the content endpoint proxy from its provider
 * and constructs a new repository around it.
 */
package com.melremex.vxstream.common.repo;

import com.melremex.vxstream.common.net.proxy.ContentEndpointProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepositoryImp_Factory implements Factory<SearchRepositoryImp> {
  private final Provider<ContentEndpointProxy> proxyProvider;

  public SearchRepositoryImp_Factory(Provider<ContentEndpointProxy> proxyProvider) {
    this.proxyProvider = proxyProvider;
  }

  @Override
  public SearchRepositoryImp get() {
    return newInstance(proxyProvider.get());
  }

  public static SearchRepositoryImp_Factory create(Provider<ContentEndpointProxy> proxyProvider) {
    return new SearchRepositoryImp_Factory(proxyProvider);
  }

  /**
   * Static builder that takes a proxy already resolved, so no provider is consulted.
   */
  public static SearchRepositoryImp newInstance(ContentEndpointProxy proxy) {
    return new SearchRepositoryImp(proxy);
  }
}

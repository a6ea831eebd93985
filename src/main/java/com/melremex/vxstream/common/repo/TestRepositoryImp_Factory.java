/*
 * Dagger factory for TestRepositoryImp that waits until get to resolve its content endpoint proxy,
 * then builds a fresh repository.
 */
package com.melremex.vxstream.common.repo;

import com.melremex.vxstream.common.net.proxy.ContentEndpointProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestRepositoryImp_Factory implements Factory<TestRepositoryImp> {
  private final Provider<ContentEndpointProxy> proxyProvider;

  public TestRepositoryImp_Factory(Provider<ContentEndpointProxy> proxyProvider) {
    this.proxyProvider = proxyProvider;
  }

  @Override
  public TestRepositoryImp get() {
    return newInstance(proxyProvider.get());
  }

  public static TestRepositoryImp_Factory create(Provider<ContentEndpointProxy> proxyProvider) {
    return new TestRepositoryImp_Factory(proxyProvider);
  }

  /**
   * Direct construction from a resolved proxy, with no provider lookup.
   */
  public static TestRepositoryImp newInstance(ContentEndpointProxy proxy) {
    return new TestRepositoryImp(proxy);
  }
}

/*
 * Dagger factory for NotifyRepositoryImp that depends on a NotifyEndpointProxyImp; get resolves it
 * from the provider and constructs a fresh repository on each call.
 */
package com.melremex.vxstream.common.repo;

import com.melremex.vxstream.common.net.proxy.NotifyEndpointProxyImp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotifyRepositoryImp_Factory implements Factory<NotifyRepositoryImp> {
  private final Provider<NotifyEndpointProxyImp> proxyProvider;

  public NotifyRepositoryImp_Factory(Provider<NotifyEndpointProxyImp> proxyProvider) {
    this.proxyProvider = proxyProvider;
  }

  @Override
  public NotifyRepositoryImp get() {
    return newInstance(proxyProvider.get());
  }

  public static NotifyRepositoryImp_Factory create(
      Provider<NotifyEndpointProxyImp> proxyProvider) {
    return new NotifyRepositoryImp_Factory(proxyProvider);
  }

  /**
   * Builds from a ready NotifyEndpointProxyImp, bypassing the provider.
   */
  public static NotifyRepositoryImp newInstance(NotifyEndpointProxyImp proxy) {
    return new NotifyRepositoryImp(proxy);
  }
}

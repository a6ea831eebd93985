/*
 * Dagger factory for NotificationRepositoryImp: it keeps a provider of the content endpoint proxy
 * and, whenever get runs, obtains the proxy and constructs a new repository around it.
 */
package com.melremex.vxstream.common.repo;

import com.melremex.vxstream.common.net.proxy.ContentEndpointProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRepositoryImp_Factory implements Factory<NotificationRepositoryImp> {
  private final Provider<ContentEndpointProxy> proxyProvider;

  public NotificationRepositoryImp_Factory(Provider<ContentEndpointProxy> proxyProvider) {
    this.proxyProvider = proxyProvider;
  }

  @Override
  public NotificationRepositoryImp get() {
    return newInstance(proxyProvider.get());
  }

  public static NotificationRepositoryImp_Factory create(
      Provider<ContentEndpointProxy> proxyProvider) {
    return new NotificationRepositoryImp_Factory(proxyProvider);
  }

  /**
   * Direct construction path for a proxy that is already resolved, with no provider involved.
   */
  public static NotificationRepositoryImp newInstance(ContentEndpointProxy proxy) {
    return new NotificationRepositoryImp(proxy);
  }
}

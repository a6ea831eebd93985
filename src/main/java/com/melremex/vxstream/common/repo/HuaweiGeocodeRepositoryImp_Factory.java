/*
 * Dagger factory for HuaweiGeocodeRepositoryImp that resolves the HuaweiGeocodeEndpointProxy from
 * its provider on each get and passes it to a newly constructed repository.
 */
package com.melremex.vxstream.common.repo;

import com.melremex.vxstream.common.net.proxy.HuaweiGeocodeEndpointProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HuaweiGeocodeRepositoryImp_Factory implements Factory<HuaweiGeocodeRepositoryImp> {
  private final Provider<HuaweiGeocodeEndpointProxy> proxyProvider;

  public HuaweiGeocodeRepositoryImp_Factory(Provider<HuaweiGeocodeEndpointProxy> proxyProvider) {
    this.proxyProvider = proxyProvider;
  }

  @Override
  public HuaweiGeocodeRepositoryImp get() {
    return newInstance(proxyProvider.get());
  }

  public static HuaweiGeocodeRepositoryImp_Factory create(
      Provider<HuaweiGeocodeEndpointProxy> proxyProvider) {
    return new HuaweiGeocodeRepositoryImp_Factory(proxyProvider);
  }

  /**
   * Builds from a proxy the caller has already resolved, without using the provider.
   */
  public static HuaweiGeocodeRepositoryImp newInstance(HuaweiGeocodeEndpointProxy proxy) {
    return new HuaweiGeocodeRepositoryImp(proxy);
  }
}

/*
 * Dagger factory for PurchaseRepositoryImp that resolves the purchase endpoint proxy from its
 * provider during get and builds a new repository with it on each call.
 */
package com.melremex.vxstream.common.repo;

import com.melremex.vxstream.common.net.proxy.PurchaseEndPointProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseRepositoryImp_Factory implements Factory<PurchaseRepositoryImp> {
  private final Provider<PurchaseEndPointProxy> proxyPurchaseProvider;

  public PurchaseRepositoryImp_Factory(Provider<PurchaseEndPointProxy> proxyPurchaseProvider) {
    this.proxyPurchaseProvider = proxyPurchaseProvider;
  }

  @Override
  public PurchaseRepositoryImp get() {
    return newInstance(proxyPurchaseProvider.get());
  }

  public static PurchaseRepositoryImp_Factory create(
      Provider<PurchaseEndPointProxy> proxyPurchaseProvider) {
    return new PurchaseRepositoryImp_Factory(proxyPurchaseProvider);
  }

  /**
   * Builds from an already resolved purchase proxy without touching the provider; the parameter is
   * the same dependency the field supplies.
   */
  public static PurchaseRepositoryImp newInstance(PurchaseEndPointProxy proxy) {
    return new PurchaseRepositoryImp(proxy);
  }
}

/*
 * Dagger factory for PaymentRepositoryImp, which takes two proxies: an accounting endpoint proxy
 * and a partner endpoint proxy. Both providers are stored unresolved and queried inside get.
 */
package com.melremex.vxstream.common.repo;

import com.melremex.vxstream.common.net.proxy.AccountingEndpointProxy;
import com.melremex.vxstream.common.net.proxy.PartnerEndpointProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentRepositoryImp_Factory implements Factory<PaymentRepositoryImp> {
  private final Provider<AccountingEndpointProxy> proxyProvider;

  private final Provider<PartnerEndpointProxy> proxyPartnerProvider;

  public PaymentRepositoryImp_Factory(
      Provider<AccountingEndpointProxy> proxyProvider,
      Provider<PartnerEndpointProxy> proxyPartnerProvider) {
    this.proxyProvider = proxyProvider;
    this.proxyPartnerProvider = proxyPartnerProvider;
  }

  /**
   * Resolves the accounting proxy and then the partner proxy, in constructor order, and builds a
   * new repository on each call.
   */
  @Override
  public PaymentRepositoryImp get() {
    return newInstance(proxyProvider.get(), proxyPartnerProvider.get());
  }

  public static PaymentRepositoryImp_Factory create(
      Provider<AccountingEndpointProxy> proxyProvider,
      Provider<PartnerEndpointProxy> proxyPartnerProvider) {
    return new PaymentRepositoryImp_Factory(proxyProvider, proxyPartnerProvider);
  }

  /**
   * Direct construction from both proxies, already resolved.
   */
  public static PaymentRepositoryImp newInstance(AccountingEndpointProxy proxy,
      PartnerEndpointProxy proxyPartner) {
    return new PaymentRepositoryImp(proxy, proxyPartner);
  }
}

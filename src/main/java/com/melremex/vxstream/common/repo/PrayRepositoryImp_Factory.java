/*
 * Supplies PrayRepositoryImp instances to Dagger by reading a PartnerEndpointProxy from the
 * injected provider on each get call and passing it to the constructor.
 */
package com.melremex.vxstream.common.repo;

import com.melremex.vxstream.common.net.proxy.PartnerEndpointProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrayRepositoryImp_Factory implements Factory<PrayRepositoryImp> {
  private final Provider<PartnerEndpointProxy> partnerProxyProvider;

  public PrayRepositoryImp_Factory(Provider<PartnerEndpointProxy> partnerProxyProvider) {
    this.partnerProxyProvider = partnerProxyProvider;
  }

  @Override
  public PrayRepositoryImp get() {
    // The provider is asked again on every call and this factory keeps no instance, so whether the
    // proxy and repository are shared depends on the bindings' scopes.
    return newInstance(partnerProxyProvider.get());
  }

  public static PrayRepositoryImp_Factory create(
      Provider<PartnerEndpointProxy> partnerProxyProvider) {
    return new PrayRepositoryImp_Factory(partnerProxyProvider);
  }

  /**
   * Lets a caller build the repository from a proxy it already holds, without a provider.
   */
  public static PrayRepositoryImp newInstance(PartnerEndpointProxy partnerProxy) {
    return new PrayRepositoryImp(partnerProxy);
  }
}

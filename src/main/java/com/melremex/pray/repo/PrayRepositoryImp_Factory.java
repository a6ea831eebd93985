/*
 * Supplies PrayRepositoryImp objects to Dagger by pairing a PrayEndpointProxy with a
 * PreferenceRepository. The factory holds only providers. Each get() asks both providers for a
 * value and passes the results through newInstance() to the constructor, so whether repositories
 * share those collaborators depends on how the providers are scoped.
 */
package com.melremex.pray.repo;

import com.melremex.pray.net.proxy.PrayEndpointProxy;
import com.melremex.vxstream.common.repo.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrayRepositoryImp_Factory implements Factory<PrayRepositoryImp> {
  private final Provider<PrayEndpointProxy> partnerProxyProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public PrayRepositoryImp_Factory(Provider<PrayEndpointProxy> partnerProxyProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.partnerProxyProvider = partnerProxyProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public PrayRepositoryImp get() {
    // Providers are asked in constructor-argument order: the proxy first, then the preferences.
    return newInstance(partnerProxyProvider.get(), preferenceRepositoryProvider.get());
  }

  public static PrayRepositoryImp_Factory create(Provider<PrayEndpointProxy> partnerProxyProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new PrayRepositoryImp_Factory(partnerProxyProvider, preferenceRepositoryProvider);
  }

  /**
   * Static so callers that already hold both values can build the repository without any
   * providers.
   */
  public static PrayRepositoryImp newInstance(PrayEndpointProxy partnerProxy,
      PreferenceRepository preferenceRepository) {
    return new PrayRepositoryImp(partnerProxy, preferenceRepository);
  }
}

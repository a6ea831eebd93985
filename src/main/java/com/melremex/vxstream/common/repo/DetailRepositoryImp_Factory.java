/*
 * Dagger factory for DetailRepositoryImp, which combines the active profile Variable and the
 * content endpoint proxy. The providers are stored on creation and resolved only inside get.
 */
package com.melremex.vxstream.common.repo;

import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.net.proxy.ContentEndpointProxy;
import com.melremex.vxstream.common.util.Variable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailRepositoryImp_Factory implements Factory<DetailRepositoryImp> {
  private final Provider<Variable<Profile>> activeProfileProvider;

  private final Provider<ContentEndpointProxy> proxyProvider;

  public DetailRepositoryImp_Factory(
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<ContentEndpointProxy> proxyProvider) {
    this.activeProfileProvider = activeProfileProvider;
    this.proxyProvider = proxyProvider;
  }

  /**
   * The argument order, profile then proxy, must match the DetailRepositoryImp constructor, and a
   * fresh repository results on every call.
   */
  @Override
  public DetailRepositoryImp get() {
    return newInstance(activeProfileProvider.get(), proxyProvider.get());
  }

  public static DetailRepositoryImp_Factory create(
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<ContentEndpointProxy> proxyProvider) {
    return new DetailRepositoryImp_Factory(activeProfileProvider, proxyProvider);
  }

  /**
   * Static path for building without providers, taking both dependencies already resolved.
   */
  public static DetailRepositoryImp newInstance(
      Variable<Profile> activeProfile, ContentEndpointProxy proxy) {
    return new DetailRepositoryImp(activeProfile, proxy);
  }
}

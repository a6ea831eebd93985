/*
 * Dagger factory for HomeRepositoryImp that wires the active profile Variable together with the
 * content endpoint proxy. The providers are captured by create or the constructor and resolved
 * only when get runs.
 */
package com.melremex.vxstream.common.repo;

import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.net.proxy.ContentEndpointProxy;
import com.melremex.vxstream.common.util.Variable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepositoryImp_Factory implements Factory<HomeRepositoryImp> {
  private final Provider<Variable<Profile>> activeProfileProvider;

  private final Provider<ContentEndpointProxy> proxyProvider;

  public HomeRepositoryImp_Factory(
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<ContentEndpointProxy> proxyProvider) {
    this.activeProfileProvider = activeProfileProvider;
    this.proxyProvider = proxyProvider;
  }

  /**
   * Each call yields a new HomeRepositoryImp, with the profile Variable first and the proxy second
   * to match the constructor.
   */
  @Override
  public HomeRepositoryImp get() {
    return newInstance(activeProfileProvider.get(), proxyProvider.get());
  }

  public static HomeRepositoryImp_Factory create(
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<ContentEndpointProxy> proxyProvider) {
    return new HomeRepositoryImp_Factory(activeProfileProvider, proxyProvider);
  }

  /**
   * Builds from dependencies that are already resolved, skipping the providers.
   */
  public static HomeRepositoryImp newInstance(
      Variable<Profile> activeProfile, ContentEndpointProxy proxy) {
    return new HomeRepositoryImp(activeProfile, proxy);
  }
}

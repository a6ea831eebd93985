/*
 * Builds SuperAppAuthRepositoryImp objects: get asks the stored provider for a SuperAppAuthProxy
 * and passes it to newInstance, which calls the constructor.
 */
package com.melremex.vxstream.mobile.mvvm.repo;

import com.melremex.vxstream.mobile.mvvm.net.proxy.SuperAppAuthProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuperAppAuthRepositoryImp_Factory implements Factory<SuperAppAuthRepositoryImp> {
  private final Provider<SuperAppAuthProxy> superAppAuthProxyProvider;

  public SuperAppAuthRepositoryImp_Factory(
      Provider<SuperAppAuthProxy> superAppAuthProxyProvider) {
    this.superAppAuthProxyProvider = superAppAuthProxyProvider;
  }

  @Override
  public SuperAppAuthRepositoryImp get() {
    // Each call returns a new repository.
    return newInstance(superAppAuthProxyProvider.get());
  }

  public static SuperAppAuthRepositoryImp_Factory create(
      Provider<SuperAppAuthProxy> superAppAuthProxyProvider) {
    return new SuperAppAuthRepositoryImp_Factory(superAppAuthProxyProvider);
  }

  /**
   * Static, so a caller that already holds a proxy can build the repository without a provider.
   */
  public static SuperAppAuthRepositoryImp newInstance(SuperAppAuthProxy superAppAuthProxy) {
    return new SuperAppAuthRepositoryImp(superAppAuthProxy);
  }
}

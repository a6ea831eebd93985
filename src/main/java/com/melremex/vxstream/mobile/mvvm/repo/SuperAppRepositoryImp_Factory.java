/*
 * Builds SuperAppRepositoryImp objects: each get call takes a SuperAppContentProxy from the stored
 * provider and hands it to the constructor via newInstance.
 */
package com.melremex.vxstream.mobile.mvvm.repo;

import com.melremex.vxstream.mobile.mvvm.net.proxy.SuperAppContentProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuperAppRepositoryImp_Factory implements Factory<SuperAppRepositoryImp> {
  private final Provider<SuperAppContentProxy> superAppContentProxyProvider;

  public SuperAppRepositoryImp_Factory(
      Provider<SuperAppContentProxy> superAppContentProxyProvider) {
    this.superAppContentProxyProvider = superAppContentProxyProvider;
  }

  @Override
  public SuperAppRepositoryImp get() {
    // Each call returns a new repository, even if the provider hands back the same proxy.
    return newInstance(superAppContentProxyProvider.get());
  }

  /**
   * Only wraps the constructor call, so create and the public constructor give the same result.
   */
  public static SuperAppRepositoryImp_Factory create(
      Provider<SuperAppContentProxy> superAppContentProxyProvider) {
    return new SuperAppRepositoryImp_Factory(superAppContentProxyProvider);
  }

  public static SuperAppRepositoryImp newInstance(SuperAppContentProxy superAppContentProxy) {
    return new SuperAppRepositoryImp(superAppContentProxy);
  }
}

/*
 * Dagger factory that builds ActiveDeviceRepositoryImp from two providers: the Variable holding
 * the active Profile, and the content endpoint proxy. create and the constructor only store the
 * providers, and get resolves them when it is called and hands them to newInstance.
 */
package com.melremex.vxstream.common.repo;

import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.net.proxy.ContentEndpointProxy;
import com.melremex.vxstream.common.util.Variable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveDeviceRepositoryImp_Factory implements Factory<ActiveDeviceRepositoryImp> {
  private final Provider<Variable<Profile>> activeProfileProvider;

  private final Provider<ContentEndpointProxy> proxyProvider;

  public ActiveDeviceRepositoryImp_Factory(
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<ContentEndpointProxy> proxyProvider) {
    this.activeProfileProvider = activeProfileProvider;
    this.proxyProvider = proxyProvider;
  }

  /**
   * Resolves both providers and returns a new repository on every call, so whether dependencies
   * are shared depends on the providers' bindings, not on this factory.
   */
  @Override
  public ActiveDeviceRepositoryImp get() {
    return newInstance(activeProfileProvider.get(), proxyProvider.get());
  }

  public static ActiveDeviceRepositoryImp_Factory create(
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<ContentEndpointProxy> proxyProvider) {
    return new ActiveDeviceRepositoryImp_Factory(activeProfileProvider, proxyProvider);
  }

  public static ActiveDeviceRepositoryImp newInstance(
      Variable<Profile> activeProfile, ContentEndpointProxy proxy) {
    return new ActiveDeviceRepositoryImp(activeProfile, proxy);
  }
}

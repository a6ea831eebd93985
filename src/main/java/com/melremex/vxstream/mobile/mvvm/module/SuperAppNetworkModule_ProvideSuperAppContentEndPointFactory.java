/*
 * Works like the auth endpoint factory but for SuperAppContentEndpoint: it stores the module
 * instance and providers for OkHttpClient and Moshi. Each get resolves the client and Moshi, then
 * calls the module's provideSuperAppContentEndPoint through a static helper that refuses a null
 * result.
 */
package com.melremex.vxstream.mobile.mvvm.module;

import com.squareup.moshi.Moshi;
import com.melremex.vxstream.mobile.mvvm.net.SuperAppContentEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SuperAppNetworkModule_ProvideSuperAppContentEndPointFactory implements Factory<SuperAppContentEndpoint> {
  private final SuperAppNetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public SuperAppNetworkModule_ProvideSuperAppContentEndPointFactory(SuperAppNetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public SuperAppContentEndpoint get() {
    // Nothing is cached here, so each call runs the module method again; any reuse of the endpoint
    // has to come from how the injector wraps this factory.
    return provideSuperAppContentEndPoint(module, clientProvider.get(), moshiProvider.get());
  }

  public static SuperAppNetworkModule_ProvideSuperAppContentEndPointFactory create(
      SuperAppNetworkModule module, Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    return new SuperAppNetworkModule_ProvideSuperAppContentEndPointFactory(module, clientProvider, moshiProvider);
  }

  public static SuperAppContentEndpoint provideSuperAppContentEndPoint(
      SuperAppNetworkModule instance, OkHttpClient client, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideSuperAppContentEndPoint(client, moshi));
  }
}

/*
 * Supplies a HuaweiGeocodeEndpoint to Dagger by passing an OkHttpClient and a Moshi instance, both
 * taken from providers, to NetworkModule.provideHuaweiGeocodeEndpoint. The get method resolves
 * both providers again on every call. Code that already holds a module, a client and a Moshi
 * instance can call the static method directly and bypass the providers.
 */
package com.melremex.vxstream.common.di.module;

import com.squareup.moshi.Moshi;
import com.melremex.vxstream.common.net.HuaweiGeocodeEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideHuaweiGeocodeEndpointFactory implements Factory<HuaweiGeocodeEndpoint> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideHuaweiGeocodeEndpointFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public HuaweiGeocodeEndpoint get() {
    return provideHuaweiGeocodeEndpoint(module, clientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvideHuaweiGeocodeEndpointFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideHuaweiGeocodeEndpointFactory(module, clientProvider, moshiProvider);
  }

  public static HuaweiGeocodeEndpoint provideHuaweiGeocodeEndpoint(NetworkModule instance,
      OkHttpClient client, Moshi moshi) {
    // Dagger's checkNotNullFromProvides makes a null result from the module fail at once with a
    // NullPointerException, before any caller can use it.
    return Preconditions.checkNotNullFromProvides(instance.provideHuaweiGeocodeEndpoint(client, moshi));
  }
}

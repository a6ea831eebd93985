/*
 * Supplies a ContentEndpoint to Dagger from NetworkModule.provideContentEndpoint, feeding it an
 * OkHttpClient and a Moshi instance resolved from providers. The create method and the constructor
 * only store the module and the providers. No provider is touched until get runs, and each get
 * call resolves both again.
 */
package com.melremex.vxstream.common.di.module;

import com.squareup.moshi.Moshi;
import com.melremex.vxstream.common.net.ContentEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideContentEndpointFactory implements Factory<ContentEndpoint> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideContentEndpointFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ContentEndpoint get() {
    return provideContentEndpoint(module, clientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvideContentEndpointFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideContentEndpointFactory(module, clientProvider, moshiProvider);
  }

  public static ContentEndpoint provideContentEndpoint(NetworkModule instance, OkHttpClient client,
      Moshi moshi) {
    // The result is null-checked through Dagger's Preconditions, so a null ContentEndpoint from
    // the module raises a NullPointerException here instead of reaching the injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideContentEndpoint(client, moshi));
  }
}

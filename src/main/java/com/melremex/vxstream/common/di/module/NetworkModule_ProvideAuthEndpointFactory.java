/*
 * Supplies an AuthEndpoint to Dagger. The get method fetches the current OkHttpClient and Moshi
 * from their providers and passes them, with the module held since construction, to
 * NetworkModule.provideAuthEndpoint. The static provideAuthEndpoint lets callers skip the
 * providers and pass the values directly.
 */
package com.melremex.vxstream.common.di.module;

import com.squareup.moshi.Moshi;
import com.melremex.vxstream.common.net.AuthEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideAuthEndpointFactory implements Factory<AuthEndpoint> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideAuthEndpointFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public AuthEndpoint get() {
    return provideAuthEndpoint(module, clientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvideAuthEndpointFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideAuthEndpointFactory(module, clientProvider, moshiProvider);
  }

  public static AuthEndpoint provideAuthEndpoint(NetworkModule instance, OkHttpClient client,
      Moshi moshi) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module returns null,
    // so callers of get never receive a null endpoint.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthEndpoint(client, moshi));
  }
}

/*
 * Supplies a ContinueEndpoint to Dagger through NetworkModule.provideContinueEndpoint, which
 * receives an OkHttpClient and a Moshi instance taken from providers. Java evaluates arguments
 * left to right, so on each get call the client is resolved before Moshi. Any failure in building
 * the client therefore surfaces before Moshi is requested.
 */
package com.melremex.vxstream.common.di.module;

import com.squareup.moshi.Moshi;
import com.melremex.vxstream.common.net.ContinueEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideContinueEndpointFactory implements Factory<ContinueEndpoint> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideContinueEndpointFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ContinueEndpoint get() {
    return provideContinueEndpoint(module, clientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvideContinueEndpointFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideContinueEndpointFactory(module, clientProvider, moshiProvider);
  }

  public static ContinueEndpoint provideContinueEndpoint(NetworkModule instance,
      OkHttpClient client, Moshi moshi) {
    // The module's result passes through Dagger's non-null check, which throws a
    // NullPointerException instead of returning null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideContinueEndpoint(client, moshi));
  }
}

/*
 * Supplies a PartnerEndpoint to Dagger by delegating to NetworkModule.providePartnerEndpoint with
 * an OkHttpClient and a Moshi instance. The get method pulls both from their providers on each
 * call. The create method is only a static shorthand for the constructor and does no work of its
 * own.
 */
package com.melremex.vxstream.common.di.module;

import com.squareup.moshi.Moshi;
import com.melremex.vxstream.common.net.PartnerEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidePartnerEndpointFactory implements Factory<PartnerEndpoint> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvidePartnerEndpointFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public PartnerEndpoint get() {
    return providePartnerEndpoint(module, clientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvidePartnerEndpointFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvidePartnerEndpointFactory(module, clientProvider, moshiProvider);
  }

  public static PartnerEndpoint providePartnerEndpoint(NetworkModule instance, OkHttpClient client,
      Moshi moshi) {
    // The module's result goes through Dagger's checkNotNullFromProvides, which throws a
    // NullPointerException on null and otherwise returns the same PartnerEndpoint.
    return Preconditions.checkNotNullFromProvides(instance.providePartnerEndpoint(client, moshi));
  }
}

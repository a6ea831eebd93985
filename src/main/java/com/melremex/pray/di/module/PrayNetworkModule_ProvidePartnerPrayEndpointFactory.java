/*
 * Supplies the PrayEndpoint to dependency injection. On each get(), it draws an OkHttpClient and a
 * Moshi from their providers and passes them to the module's providePartnerPrayEndpoint. The
 * static method lets a caller run the same module call with values it already holds.
 */
package com.melremex.pray.di.module;

import com.squareup.moshi.Moshi;
import com.melremex.pray.net.PrayEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PrayNetworkModule_ProvidePartnerPrayEndpointFactory implements Factory<PrayEndpoint> {
  private final PrayNetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public PrayNetworkModule_ProvidePartnerPrayEndpointFactory(PrayNetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public PrayEndpoint get() {
    // Every get resolves both providers and calls the module again; this factory keeps no endpoint
    // of its own.
    return providePartnerPrayEndpoint(module, clientProvider.get(), moshiProvider.get());
  }

  public static PrayNetworkModule_ProvidePartnerPrayEndpointFactory create(
      PrayNetworkModule module, Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    return new PrayNetworkModule_ProvidePartnerPrayEndpointFactory(module, clientProvider, moshiProvider);
  }

  public static PrayEndpoint providePartnerPrayEndpoint(PrayNetworkModule instance,
      OkHttpClient client, Moshi moshi) {
    // checkNotNullFromProvides throws if the module returns null, so get never yields a null
    // endpoint.
    return Preconditions.checkNotNullFromProvides(instance.providePartnerPrayEndpoint(client, moshi));
  }
}

/*
 * Supplies a PuchaseEndpoint to Dagger through NetworkModule.providePurchaseEndpoint, which takes
 * an OkHttpClient and a Moshi instance resolved from providers. Each get call resolves both
 * providers and calls the module method once. The factory holds on to no result between calls.
 */
package com.melremex.vxstream.common.di.module;

import com.squareup.moshi.Moshi;
import com.melremex.vxstream.common.net.PuchaseEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidePurchaseEndpointFactory implements Factory<PuchaseEndpoint> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvidePurchaseEndpointFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public PuchaseEndpoint get() {
    return providePurchaseEndpoint(module, clientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvidePurchaseEndpointFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvidePurchaseEndpointFactory(module, clientProvider, moshiProvider);
  }

  public static PuchaseEndpoint providePurchaseEndpoint(NetworkModule instance, OkHttpClient client,
      Moshi moshi) {
    // A null from the module raises a NullPointerException through Dagger's provides check rather
    // than reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseEndpoint(client, moshi));
  }
}

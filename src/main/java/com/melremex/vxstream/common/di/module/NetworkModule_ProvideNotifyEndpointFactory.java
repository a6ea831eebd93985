/*
 * Supplies a NotifyEndpoint to Dagger from NetworkModule.provideNotifyEndpoint, handing it an
 * OkHttpClient and a Moshi instance drawn from providers. The factory keeps no state beyond the
 * module and the two providers set in the constructor. It therefore builds nothing until get is
 * called and caches nothing afterwards.
 */
package com.melremex.vxstream.common.di.module;

import com.squareup.moshi.Moshi;
import com.melremex.vxstream.common.net.NotifyEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideNotifyEndpointFactory implements Factory<NotifyEndpoint> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideNotifyEndpointFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public NotifyEndpoint get() {
    return provideNotifyEndpoint(module, clientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvideNotifyEndpointFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideNotifyEndpointFactory(module, clientProvider, moshiProvider);
  }

  public static NotifyEndpoint provideNotifyEndpoint(NetworkModule instance, OkHttpClient client,
      Moshi moshi) {
    // If the module returns null, Dagger's check throws a NullPointerException here instead of
    // injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotifyEndpoint(client, moshi));
  }
}

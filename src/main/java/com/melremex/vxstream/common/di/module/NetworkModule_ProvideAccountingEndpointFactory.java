/*
 * Supplies an AccountingEndpoint to Dagger by delegating to
 * NetworkModule.provideAccountingEndpoint with an OkHttpClient and a Moshi instance taken from
 * providers. The module instance is fixed at construction, while the client and Moshi are fetched
 * again on every get call, so their own bindings decide whether the same objects are reused.
 */
package com.melremex.vxstream.common.di.module;

import com.squareup.moshi.Moshi;
import com.melremex.vxstream.common.net.AccountingEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideAccountingEndpointFactory implements Factory<AccountingEndpoint> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideAccountingEndpointFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public AccountingEndpoint get() {
    return provideAccountingEndpoint(module, clientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvideAccountingEndpointFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideAccountingEndpointFactory(module, clientProvider, moshiProvider);
  }

  public static AccountingEndpoint provideAccountingEndpoint(NetworkModule instance,
      OkHttpClient client, Moshi moshi) {
    // A null return from the module method is turned into a NullPointerException here rather than
    // being handed back to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountingEndpoint(client, moshi));
  }
}

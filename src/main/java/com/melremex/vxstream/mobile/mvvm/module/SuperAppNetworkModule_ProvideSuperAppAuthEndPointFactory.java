/*
 * Exposes the SuperAppAuthEndPoint binding from SuperAppNetworkModule to the injector. The factory
 * keeps the module instance together with providers for the OkHttpClient and Moshi. get resolves
 * both of them and delegates to the static provideSuperAppAuthEndPoint, which calls the module
 * method and rejects a null result.
 */
package com.melremex.vxstream.mobile.mvvm.module;

import com.squareup.moshi.Moshi;
import com.melremex.vxstream.mobile.mvvm.net.SuperAppAuthEndPoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SuperAppNetworkModule_ProvideSuperAppAuthEndPointFactory implements Factory<SuperAppAuthEndPoint> {
  private final SuperAppNetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public SuperAppNetworkModule_ProvideSuperAppAuthEndPointFactory(SuperAppNetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public SuperAppAuthEndPoint get() {
    return provideSuperAppAuthEndPoint(module, clientProvider.get(), moshiProvider.get());
  }

  public static SuperAppNetworkModule_ProvideSuperAppAuthEndPointFactory create(
      SuperAppNetworkModule module, Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    return new SuperAppNetworkModule_ProvideSuperAppAuthEndPointFactory(module, clientProvider, moshiProvider);
  }

  public static SuperAppAuthEndPoint provideSuperAppAuthEndPoint(SuperAppNetworkModule instance,
      OkHttpClient client, Moshi moshi) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing endpoint fails here instead of later, where it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideSuperAppAuthEndPoint(client, moshi));
  }
}

/*
 * Adapts NetworkModule.provideMoshi to Dagger's Factory. Both get and the static provideMoshi call
 * the module method on every call, with nothing cached here.
 * Preconditions.checkNotNullFromProvides throws if that method returns null.
 */
package com.melremex.vxstream.common.di.module;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final NetworkModule module;

  public NetworkModule_ProvideMoshiFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return provideMoshi(module);
  }

  public static NetworkModule_ProvideMoshiFactory create(NetworkModule module) {
    return new NetworkModule_ProvideMoshiFactory(module);
  }

  public static Moshi provideMoshi(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi());
  }
}

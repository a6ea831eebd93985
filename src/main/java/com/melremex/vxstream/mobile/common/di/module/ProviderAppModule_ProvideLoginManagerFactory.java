/*
 * Supplies the LoginManager returned by ProviderAppModule.provideLoginManager. get() passes the
 * stored module to the static provideLoginManager, where the result is checked for null.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.facebook.login.LoginManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderAppModule_ProvideLoginManagerFactory implements Factory<LoginManager> {
  private final ProviderAppModule module;

  public ProviderAppModule_ProvideLoginManagerFactory(ProviderAppModule module) {
    this.module = module;
  }

  @Override
  public LoginManager get() {
    return provideLoginManager(module);
  }

  public static ProviderAppModule_ProvideLoginManagerFactory create(ProviderAppModule module) {
    return new ProviderAppModule_ProvideLoginManagerFactory(module);
  }

  public static LoginManager provideLoginManager(ProviderAppModule instance) {
    // A null result from the module stops injection with a NullPointerException instead of passing
    // null on.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginManager());
  }
}

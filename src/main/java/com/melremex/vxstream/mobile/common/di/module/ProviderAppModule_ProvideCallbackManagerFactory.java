/*
 * Supplies the CallbackManager that ProviderAppModule builds, via get() and the static
 * provideCallbackManager helper.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.facebook.CallbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderAppModule_ProvideCallbackManagerFactory implements Factory<CallbackManager> {
  private final ProviderAppModule module;

  public ProviderAppModule_ProvideCallbackManagerFactory(ProviderAppModule module) {
    this.module = module;
  }

  @Override
  public CallbackManager get() {
    // Nothing is stored between calls, so each get() produces whatever the module returns at that
    // moment.
    return provideCallbackManager(module);
  }

  public static ProviderAppModule_ProvideCallbackManagerFactory create(ProviderAppModule module) {
    return new ProviderAppModule_ProvideCallbackManagerFactory(module);
  }

  public static CallbackManager provideCallbackManager(ProviderAppModule instance) {
    // Each call reaches the module's provider; a null return throws NullPointerException instead
    // of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCallbackManager());
  }
}

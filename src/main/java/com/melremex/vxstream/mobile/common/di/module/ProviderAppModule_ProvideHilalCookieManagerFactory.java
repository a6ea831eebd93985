/*
 * Supplies the CustomCookieManager that ProviderAppModule.provideHilalCookieManager creates. get()
 * forwards the held module to the static method, which adds a null check.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.common.net.CustomCookieManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderAppModule_ProvideHilalCookieManagerFactory implements Factory<CustomCookieManager> {
  private final ProviderAppModule module;

  public ProviderAppModule_ProvideHilalCookieManagerFactory(ProviderAppModule module) {
    this.module = module;
  }

  @Override
  public CustomCookieManager get() {
    return provideHilalCookieManager(module);
  }

  public static ProviderAppModule_ProvideHilalCookieManagerFactory create(ProviderAppModule module) {
    return new ProviderAppModule_ProvideHilalCookieManagerFactory(module);
  }

  /**
   * This class holds no cookie manager of its own. Each call reaches the module again, so whether
   * callers share one manager depends on the module or the binding's scope.
   */
  public static CustomCookieManager provideHilalCookieManager(ProviderAppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHilalCookieManager());
  }
}

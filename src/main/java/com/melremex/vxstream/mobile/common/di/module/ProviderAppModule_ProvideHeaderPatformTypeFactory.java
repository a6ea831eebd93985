/*
 * Returns the header platform-type string from ProviderAppModule.provideHeaderPatformType, after a
 * null check. get() and create() only forward the stored module to the static method.
 */
package com.melremex.vxstream.mobile.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderAppModule_ProvideHeaderPatformTypeFactory implements Factory<String> {
  private final ProviderAppModule module;

  public ProviderAppModule_ProvideHeaderPatformTypeFactory(ProviderAppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideHeaderPatformType(module);
  }

  public static ProviderAppModule_ProvideHeaderPatformTypeFactory create(ProviderAppModule module) {
    return new ProviderAppModule_ProvideHeaderPatformTypeFactory(module);
  }

  public static String provideHeaderPatformType(ProviderAppModule instance) {
    // checkNotNullFromProvides turns a null string from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHeaderPatformType());
  }
}

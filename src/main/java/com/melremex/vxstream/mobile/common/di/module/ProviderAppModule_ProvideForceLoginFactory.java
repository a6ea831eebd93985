/*
 * Hands out the Variable<ForceLogin> that ProviderAppModule.provideForceLogin returns. The static
 * provideForceLogin is the one place the module is called, and get() simply delegates to it.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.util.Variable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderAppModule_ProvideForceLoginFactory implements Factory<Variable<ForceLogin>> {
  private final ProviderAppModule module;

  public ProviderAppModule_ProvideForceLoginFactory(ProviderAppModule module) {
    this.module = module;
  }

  @Override
  public Variable<ForceLogin> get() {
    return provideForceLogin(module);
  }

  public static ProviderAppModule_ProvideForceLoginFactory create(ProviderAppModule module) {
    return new ProviderAppModule_ProvideForceLoginFactory(module);
  }

  public static Variable<ForceLogin> provideForceLogin(ProviderAppModule instance) {
    // The module's result is checked for null. A null Variable raises a NullPointerException at
    // injection time instead of at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideForceLogin());
  }
}

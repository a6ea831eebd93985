/*
 * Supplies the Variable of Config built by ProviderAppModule, through get() and the static
 * provideActiveConfig helper.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.common.model.entity.Config;
import com.melremex.vxstream.common.util.Variable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderAppModule_ProvideActiveConfigFactory implements Factory<Variable<Config>> {
  private final ProviderAppModule module;

  public ProviderAppModule_ProvideActiveConfigFactory(ProviderAppModule module) {
    this.module = module;
  }

  @Override
  public Variable<Config> get() {
    return provideActiveConfig(module);
  }

  public static ProviderAppModule_ProvideActiveConfigFactory create(ProviderAppModule module) {
    return new ProviderAppModule_ProvideActiveConfigFactory(module);
  }

  public static Variable<Config> provideActiveConfig(ProviderAppModule instance) {
    // A null Variable from the module throws NullPointerException here; what the Variable holds is
    // not examined.
    return Preconditions.checkNotNullFromProvides(instance.provideActiveConfig());
  }
}

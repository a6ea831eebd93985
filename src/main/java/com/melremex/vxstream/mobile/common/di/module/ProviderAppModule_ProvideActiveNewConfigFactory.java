/*
 * Supplies the Variable of ConfigResource from ProviderAppModule's provideActiveNewConfig. It is a
 * binding separate from the Variable of Config, so the two are injected independently.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.common.model.entity.ConfigResource;
import com.melremex.vxstream.common.util.Variable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderAppModule_ProvideActiveNewConfigFactory implements Factory<Variable<ConfigResource>> {
  private final ProviderAppModule module;

  public ProviderAppModule_ProvideActiveNewConfigFactory(ProviderAppModule module) {
    this.module = module;
  }

  @Override
  public Variable<ConfigResource> get() {
    // Each get() calls the module again, so any sharing of one Variable across consumers comes
    // from the module, not from this factory.
    return provideActiveNewConfig(module);
  }

  public static ProviderAppModule_ProvideActiveNewConfigFactory create(ProviderAppModule module) {
    return new ProviderAppModule_ProvideActiveNewConfigFactory(module);
  }

  public static Variable<ConfigResource> provideActiveNewConfig(ProviderAppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideActiveNewConfig());
  }
}

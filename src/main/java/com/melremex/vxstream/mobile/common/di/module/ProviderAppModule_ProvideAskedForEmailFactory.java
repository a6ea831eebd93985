/*
 * Supplies the Variable of NeedEmail from ProviderAppModule's provideAskedForEmail. get() forwards
 * to a static helper that also works without a factory instance.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.common.model.entity.NeedEmail;
import com.melremex.vxstream.common.util.Variable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderAppModule_ProvideAskedForEmailFactory implements Factory<Variable<NeedEmail>> {
  private final ProviderAppModule module;

  public ProviderAppModule_ProvideAskedForEmailFactory(ProviderAppModule module) {
    this.module = module;
  }

  @Override
  public Variable<NeedEmail> get() {
    return provideAskedForEmail(module);
  }

  public static ProviderAppModule_ProvideAskedForEmailFactory create(ProviderAppModule module) {
    return new ProviderAppModule_ProvideAskedForEmailFactory(module);
  }

  public static Variable<NeedEmail> provideAskedForEmail(ProviderAppModule instance) {
    // Rejects a null Variable with NullPointerException; what the Variable holds is left to its
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideAskedForEmail());
  }
}

/*
 * Supplies the collection of permission strings built by
 * ProviderAppModule.provideFacebookPermissions to whatever injects it. get() and the static
 * provideFacebookPermissions both end in that single module call, wrapped in a null check.
 */
package com.melremex.vxstream.mobile.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Collection;

public final class ProviderAppModule_ProvideFacebookPermissionsFactory implements Factory<Collection<String>> {
  private final ProviderAppModule module;

  public ProviderAppModule_ProvideFacebookPermissionsFactory(ProviderAppModule module) {
    this.module = module;
  }

  @Override
  public Collection<String> get() {
    return provideFacebookPermissions(module);
  }

  public static ProviderAppModule_ProvideFacebookPermissionsFactory create(ProviderAppModule module) {
    return new ProviderAppModule_ProvideFacebookPermissionsFactory(module);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws a NullPointerException if the module returns
   * null, so this path never hands out a null collection.
   */
  public static Collection<String> provideFacebookPermissions(ProviderAppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFacebookPermissions());
  }
}

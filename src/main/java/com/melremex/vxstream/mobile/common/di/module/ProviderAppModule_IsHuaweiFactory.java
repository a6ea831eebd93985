/*
 * Supplies the boolean from ProviderAppModule's isHuawei to the injection graph, boxed as Boolean
 * by get().
 */
package com.melremex.vxstream.mobile.common.di.module;

import dagger.internal.Factory;

public final class ProviderAppModule_IsHuaweiFactory implements Factory<Boolean> {
  private final ProviderAppModule module;

  public ProviderAppModule_IsHuaweiFactory(ProviderAppModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return isHuawei(module);
  }

  public static ProviderAppModule_IsHuaweiFactory create(ProviderAppModule module) {
    return new ProviderAppModule_IsHuaweiFactory(module);
  }

  /**
   * No null check is needed because the module returns a primitive, which get() autoboxes.
   */
  public static boolean isHuawei(ProviderAppModule instance) {
    return instance.isHuawei();
  }
}

/*
 * Supplies the SizeConverter created by ProviderAppModule.provideSizeConverter. get() forwards the
 * held module to the static provideSizeConverter, where the result passes a null check.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.common.download.SizeConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderAppModule_ProvideSizeConverterFactory implements Factory<SizeConverter> {
  private final ProviderAppModule module;

  public ProviderAppModule_ProvideSizeConverterFactory(ProviderAppModule module) {
    this.module = module;
  }

  @Override
  public SizeConverter get() {
    return provideSizeConverter(module);
  }

  public static ProviderAppModule_ProvideSizeConverterFactory create(ProviderAppModule module) {
    return new ProviderAppModule_ProvideSizeConverterFactory(module);
  }

  public static SizeConverter provideSizeConverter(ProviderAppModule instance) {
    // checkNotNullFromProvides makes a null converter fail at once with a NullPointerException,
    // rather than failing later at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideSizeConverter());
  }
}

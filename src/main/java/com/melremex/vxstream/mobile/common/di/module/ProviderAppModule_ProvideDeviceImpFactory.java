/*
 * Supplies the Device binding by passing a Context and the PreferenceRepository to
 * ProviderAppModule.provideDeviceImp. The factory keeps providers rather than values, so the
 * dependencies are looked up only when get runs, and the factory can be built before they exist.
 */
package com.melremex.vxstream.mobile.common.di.module;

import android.content.Context;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.mobile.common.device.Device;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderAppModule_ProvideDeviceImpFactory implements Factory<Device> {
  private final ProviderAppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public ProviderAppModule_ProvideDeviceImpFactory(ProviderAppModule module, Provider<Context> contextProvider, Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public Device get() {
    // Both providers are asked, in this order, on every get, and the module method then builds a
    // Device from them. A null result throws NullPointerException in checkNotNullFromProvides.
    return provideDeviceImp(module, contextProvider.get(), preferenceRepositoryProvider.get());
  }

  public static ProviderAppModule_ProvideDeviceImpFactory create(ProviderAppModule module, Provider<Context> contextProvider, Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new ProviderAppModule_ProvideDeviceImpFactory(module, contextProvider, preferenceRepositoryProvider);
  }

  public static Device provideDeviceImp(ProviderAppModule instance, Context context, PreferenceRepository preferenceRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceImp(context, preferenceRepository));
  }
}

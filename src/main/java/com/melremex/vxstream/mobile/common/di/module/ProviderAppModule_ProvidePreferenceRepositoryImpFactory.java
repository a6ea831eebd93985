/*
 * Produces PreferenceRepositoryImp by handing a SharedPreferences instance to
 * ProviderAppModule.providePreferenceRepositoryImp. The SharedPreferences comes from prefProvider,
 * so this binding depends on the shared-preference binding being available. get() resolves it and
 * calls the static method.
 */
package com.melremex.vxstream.mobile.common.di.module;

import android.content.SharedPreferences;
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderAppModule_ProvidePreferenceRepositoryImpFactory implements Factory<PreferenceRepositoryImp> {
  private final ProviderAppModule module;

  private final Provider<SharedPreferences> prefProvider;

  public ProviderAppModule_ProvidePreferenceRepositoryImpFactory(ProviderAppModule module, Provider<SharedPreferences> prefProvider) {
    this.module = module;
    this.prefProvider = prefProvider;
  }

  @Override
  public PreferenceRepositoryImp get() {
    // prefProvider is asked on each call, so the scope of the SharedPreferences binding decides
    // which preferences object each repository wraps.
    return providePreferenceRepositoryImp(module, prefProvider.get());
  }

  public static ProviderAppModule_ProvidePreferenceRepositoryImpFactory create(ProviderAppModule module, Provider<SharedPreferences> prefProvider) {
    return new ProviderAppModule_ProvidePreferenceRepositoryImpFactory(module, prefProvider);
  }

  public static PreferenceRepositoryImp providePreferenceRepositoryImp(ProviderAppModule instance, SharedPreferences pref) {
    // A null repository from the module becomes a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceRepositoryImp(pref));
  }
}

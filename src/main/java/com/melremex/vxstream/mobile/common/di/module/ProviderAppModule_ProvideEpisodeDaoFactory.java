/*
 * Gives Dagger the EpisodeDao by asking ProviderAppModule.provideEpisodeDao for the DAO of a
 * LocalStorage that is drawn from localStorageProvider at get time.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.common.db.LocalStorage;
import com.melremex.vxstream.mobile.common.db.dao.EpisodeDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderAppModule_ProvideEpisodeDaoFactory implements Factory<EpisodeDao> {
  private final ProviderAppModule module;

  private final Provider<LocalStorage> localStorageProvider;

  public ProviderAppModule_ProvideEpisodeDaoFactory(ProviderAppModule module, Provider<LocalStorage> localStorageProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public EpisodeDao get() {
    // The database is fetched only when get runs, so creating this factory does not build
    // LocalStorage. A null DAO from the module throws in checkNotNullFromProvides.
    return provideEpisodeDao(module, localStorageProvider.get());
  }

  public static ProviderAppModule_ProvideEpisodeDaoFactory create(ProviderAppModule module, Provider<LocalStorage> localStorageProvider) {
    return new ProviderAppModule_ProvideEpisodeDaoFactory(module, localStorageProvider);
  }

  public static EpisodeDao provideEpisodeDao(ProviderAppModule instance, LocalStorage localStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideEpisodeDao(localStorage));
  }
}

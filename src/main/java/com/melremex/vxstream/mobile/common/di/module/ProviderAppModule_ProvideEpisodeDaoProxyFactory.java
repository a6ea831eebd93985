/*
 * Wraps the EpisodeDao binding into an EpisodeDaoProxy through
 * ProviderAppModule.provideEpisodeDaoProxy, taking the DAO from daoProvider when get is called.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.common.db.dao.EpisodeDao;
import com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderAppModule_ProvideEpisodeDaoProxyFactory implements Factory<EpisodeDaoProxy> {
  private final ProviderAppModule module;

  private final Provider<EpisodeDao> daoProvider;

  public ProviderAppModule_ProvideEpisodeDaoProxyFactory(ProviderAppModule module, Provider<EpisodeDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public EpisodeDaoProxy get() {
    // Every get fetches the DAO and calls the module anew. The static provideEpisodeDaoProxy lets
    // callers that already hold a DAO skip the provider, and both paths throw on a null proxy.
    return provideEpisodeDaoProxy(module, daoProvider.get());
  }

  public static ProviderAppModule_ProvideEpisodeDaoProxyFactory create(ProviderAppModule module, Provider<EpisodeDao> daoProvider) {
    return new ProviderAppModule_ProvideEpisodeDaoProxyFactory(module, daoProvider);
  }

  public static EpisodeDaoProxy provideEpisodeDaoProxy(ProviderAppModule instance, EpisodeDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideEpisodeDaoProxy(dao));
  }
}

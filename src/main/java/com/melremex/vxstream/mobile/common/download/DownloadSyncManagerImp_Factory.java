/*
 * Produces DownloadSyncManagerImp objects for Dagger from six providers: an EpisodeDaoProxy, the
 * active user Variable, an EpisodeDao, a Validation, the Android Context and a UtilRepository. The
 * factory holds the providers. get() resolves them in that order and passes the values to
 * newInstance, which calls the constructor. Unlike DownloadManagerImp_Factory in the same package,
 * it takes no PreferenceRepository provider.
 */
package com.melremex.vxstream.mobile.common.download;

import android.content.Context;

import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.common.validation.Validation;
import com.melremex.vxstream.mobile.common.db.dao.EpisodeDao;
import com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadSyncManagerImp_Factory implements Factory<DownloadSyncManagerImp> {
  private final Provider<EpisodeDaoProxy> proxyProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<EpisodeDao> daoProvider;

  private final Provider<Validation> validationProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  /**
   * Providers are stored without being called, so building the factory creates no dependencies.
   */
  public DownloadSyncManagerImp_Factory(Provider<EpisodeDaoProxy> proxyProvider,
      Provider<Variable<User>> activeUserProvider, Provider<EpisodeDao> daoProvider,
      Provider<Validation> validationProvider, Provider<Context> contextProvider,
      Provider<UtilRepository> utilRepositoryProvider) {
    this.proxyProvider = proxyProvider;
    this.activeUserProvider = activeUserProvider;
    this.daoProvider = daoProvider;
    this.validationProvider = validationProvider;
    this.contextProvider = contextProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
  }

  @Override
  public DownloadSyncManagerImp get() {
    // Each call yields a new DownloadSyncManagerImp and asks all six providers again; nothing is
    // cached here.
    return newInstance(proxyProvider.get(), activeUserProvider.get(), daoProvider.get(), validationProvider.get(), contextProvider.get(), utilRepositoryProvider.get());
  }

  public static DownloadSyncManagerImp_Factory create(Provider<EpisodeDaoProxy> proxyProvider,
      Provider<Variable<User>> activeUserProvider, Provider<EpisodeDao> daoProvider,
      Provider<Validation> validationProvider, Provider<Context> contextProvider,
      Provider<UtilRepository> utilRepositoryProvider) {
    return new DownloadSyncManagerImp_Factory(proxyProvider, activeUserProvider, daoProvider, validationProvider, contextProvider, utilRepositoryProvider);
  }

  /**
   * Values go by position straight into the DownloadSyncManagerImp constructor without checks, so
   * a null from a caller reaches it unchanged.
   */
  public static DownloadSyncManagerImp newInstance(EpisodeDaoProxy proxy, Variable<User> activeUser,
      EpisodeDao dao, Validation validation, Context context, UtilRepository utilRepository) {
    return new DownloadSyncManagerImp(proxy, activeUser, dao, validation, context, utilRepository);
  }
}

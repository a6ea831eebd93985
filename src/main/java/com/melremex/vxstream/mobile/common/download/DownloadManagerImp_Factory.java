/*
 * Supplies DownloadManagerImp objects to Dagger from seven dependency providers, among them the
 * Android Context and both an EpisodeDaoProxy and an EpisodeDao. The constructor keeps the
 * providers. get() resolves each one in argument order and hands the values to newInstance, which
 * calls the DownloadManagerImp constructor. create builds the factory itself, and newInstance
 * builds the object directly from values that are already resolved.
 */
package com.melremex.vxstream.mobile.common.download;

import android.content.Context;

import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.common.validation.Validation;
import com.melremex.vxstream.mobile.common.db.dao.EpisodeDao;
import com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadManagerImp_Factory implements Factory<DownloadManagerImp> {
  private final Provider<EpisodeDaoProxy> proxyProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<EpisodeDao> daoProvider;

  private final Provider<Validation> validationProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * Providers are stored without being called, so constructing the factory creates no
   * dependencies.
   */
  public DownloadManagerImp_Factory(
      Provider<EpisodeDaoProxy> proxyProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<EpisodeDao> daoProvider,
      Provider<Validation> validationProvider,
      Provider<Context> contextProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.proxyProvider = proxyProvider;
    this.activeUserProvider = activeUserProvider;
    this.daoProvider = daoProvider;
    this.validationProvider = validationProvider;
    this.contextProvider = contextProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public DownloadManagerImp get() {
    // Every call makes a new DownloadManagerImp and asks all seven providers again, in the listed
    // order, starting with the proxy and ending with the preference repository. Nothing is cached
    // here.
    return newInstance(proxyProvider.get(), activeUserProvider.get(), daoProvider.get(), validationProvider.get(), contextProvider.get(), utilRepositoryProvider.get(), preferenceRepositoryProvider.get());
  }

  /**
   * Static form of the constructor, with the same seven providers in the same order.
   */
  public static DownloadManagerImp_Factory create(
      Provider<EpisodeDaoProxy> proxyProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<EpisodeDao> daoProvider,
      Provider<Validation> validationProvider,
      Provider<Context> contextProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new DownloadManagerImp_Factory(proxyProvider, activeUserProvider, daoProvider, validationProvider, contextProvider, utilRepositoryProvider, preferenceRepositoryProvider);
  }

  /**
   * Values pass straight through by position into the DownloadManagerImp constructor, with no
   * checks or defaults applied. The parameter order here must therefore match that constructor's
   * order.
   */
  public static DownloadManagerImp newInstance(EpisodeDaoProxy proxy,
      Variable<User> activeUser, EpisodeDao dao, Validation validation, Context context,
      UtilRepository utilRepository, PreferenceRepository preferenceRepository) {
    return new DownloadManagerImp(proxy, activeUser, dao, validation, context, utilRepository, preferenceRepository);
  }
}

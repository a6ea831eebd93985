/*
 * Creates DownloadRepositoryImp objects for Dagger from four providers: an EpisodeDaoProxy, the
 * active User and Profile as Variable wrappers, and the PreferenceRepository. The providers are
 * held from construction until get() runs. Then each is resolved once, and the results go to
 * newInstance in the constructor's order.
 */
package com.melremex.vxstream.mobile.common.repo;

import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadRepositoryImp_Factory implements Factory<DownloadRepositoryImp> {
  /**
   * Supplies the proxy type, not EpisodeDao, which CustomWorkerFactory_Factory takes directly.
   */
  private final Provider<EpisodeDaoProxy> proxyProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<Variable<Profile>> activeProfileProvider;

  public DownloadRepositoryImp_Factory(Provider<EpisodeDaoProxy> proxyProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<Profile>> activeProfileProvider) {
    this.proxyProvider = proxyProvider;
    this.activeUserProvider = activeUserProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.activeProfileProvider = activeProfileProvider;
  }

  @Override
  public DownloadRepositoryImp get() {
    // The order follows the constructor: proxy, user, preferences, profile. User and profile
    // arrive as Variable wrappers, not values read here.
    return newInstance(
        proxyProvider.get(),
        activeUserProvider.get(),
        preferenceRepositoryProvider.get(),
        activeProfileProvider.get());
  }

  public static DownloadRepositoryImp_Factory create(Provider<EpisodeDaoProxy> proxyProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<Profile>> activeProfileProvider) {
    return new DownloadRepositoryImp_Factory(proxyProvider, activeUserProvider, preferenceRepositoryProvider, activeProfileProvider);
  }

  /**
   * Builds the repository directly from resolved dependencies, skipping the providers.
   */
  public static DownloadRepositoryImp newInstance(EpisodeDaoProxy proxy, Variable<User> activeUser,
      PreferenceRepository preferenceRepository, Variable<Profile> activeProfile) {
    return new DownloadRepositoryImp(proxy, activeUser, preferenceRepository, activeProfile);
  }
}

/*
 * Builds DownloadHelperImp objects for Dagger from six providers of its dependencies. The
 * constructor only stores the providers, so nothing is resolved until get() runs. At that point
 * each provider is asked once, in constructor-argument order, and the results go through
 * newInstance. The static create and newInstance methods give the same two paths without needing a
 * factory in hand: create wraps providers, and newInstance takes values that are already resolved.
 */
package com.melremex.vxstream.mobile.common.download;

import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.db.dao.EpisodeDao;
import com.melremex.vxstream.mobile.common.file.FileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadHelperImp_Factory implements Factory<DownloadHelperImp> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<EpisodeDao> daoProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<Variable<Profile>> activeProfileProvider;

  public DownloadHelperImp_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<EpisodeDao> daoProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<Variable<Profile>> activeProfileProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.activeUserProvider = activeUserProvider;
    this.daoProvider = daoProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.activeProfileProvider = activeProfileProvider;
  }

  @Override
  public DownloadHelperImp get() {
    // Each call asks all six providers again and builds a new DownloadHelperImp with new, so this
    // method itself caches nothing.
    return newInstance(preferenceRepositoryProvider.get(), activeUserProvider.get(), daoProvider.get(), downloadManagerProvider.get(), fileManagerProvider.get(), activeProfileProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static DownloadHelperImp_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<EpisodeDao> daoProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<Variable<Profile>> activeProfileProvider) {
    return new DownloadHelperImp_Factory(preferenceRepositoryProvider, activeUserProvider, daoProvider, downloadManagerProvider, fileManagerProvider, activeProfileProvider);
  }

  /**
   * Passes the arguments through unchanged and in the same positional order. No null checks are
   * made here, so any null reaches the DownloadHelperImp constructor as it is.
   */
  public static DownloadHelperImp newInstance(PreferenceRepository preferenceRepository,
      Variable<User> activeUser, EpisodeDao dao, DownloadManager downloadManager,
      FileManager fileManager, Variable<Profile> activeProfile) {
    return new DownloadHelperImp(preferenceRepository, activeUser, dao, downloadManager, fileManager, activeProfile);
  }
}

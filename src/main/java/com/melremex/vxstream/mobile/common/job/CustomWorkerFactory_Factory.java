/*
 * Builds CustomWorkerFactory objects for Dagger from four providers: a file manager, a preference
 * repository, a Variable holding the User, and the episode DAO. The providers are stored when the
 * factory is constructed and are queried only inside get(). So each get() pulls current values
 * from them and passes them, in a fixed order, to newInstance, which runs the constructor.
 */
package com.melremex.vxstream.mobile.common.job;

import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.db.dao.EpisodeDao;
import com.melremex.vxstream.mobile.common.file.FileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomWorkerFactory_Factory implements Factory<CustomWorkerFactory> {
  private final Provider<FileManager> fileManagerProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<Variable<User>> userProvider;

  private final Provider<EpisodeDao> daoProvider;

  public CustomWorkerFactory_Factory(Provider<FileManager> fileManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<User>> userProvider, Provider<EpisodeDao> daoProvider) {
    this.fileManagerProvider = fileManagerProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.userProvider = userProvider;
    this.daoProvider = daoProvider;
  }

  /**
   * Each provider's get() runs once for every call here. Whether two CustomWorkerFactory objects
   * share a dependency therefore depends on how that provider is scoped.
   */
  @Override
  public CustomWorkerFactory get() {
    return newInstance(
        fileManagerProvider.get(),
        preferenceRepositoryProvider.get(),
        userProvider.get(),
        daoProvider.get());
  }

  /**
   * Equivalent to calling the constructor, and each call returns a separate factory holding the
   * given providers.
   */
  public static CustomWorkerFactory_Factory create(Provider<FileManager> fileManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<User>> userProvider, Provider<EpisodeDao> daoProvider) {
    return new CustomWorkerFactory_Factory(fileManagerProvider, preferenceRepositoryProvider, userProvider, daoProvider);
  }

  /**
   * A static path that skips the providers: callers pass already resolved dependencies in the
   * constructor's order (file manager, preferences, user wrapper, DAO).
   */
  public static CustomWorkerFactory newInstance(FileManager fileManager,
      PreferenceRepository preferenceRepository, Variable<User> user, EpisodeDao dao) {
    return new CustomWorkerFactory(fileManager, preferenceRepository, user, dao);
  }
}

/*
 * Fills the dependency fields of an existing DownloadService rather than constructing one. Eight
 * providers are held. injectMembers resolves each one once and writes the result into the matching
 * field through one static inject method per field, in a fixed order. The static methods also let
 * callers set a single field directly. Because they assign DownloadService fields from this class,
 * those fields must be visible within the package, not private.
 */
package com.melremex.vxstream.mobile.common.download;

import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.common.validation.Validation;
import com.melremex.vxstream.mobile.common.db.dao.EpisodeDao;
import com.melremex.vxstream.mobile.common.file.FileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadService_MembersInjector implements MembersInjector<DownloadService> {
  private final Provider<FileManager> fileManagerProvider;

  private final Provider<EpisodeDao> daoProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<Validation> validationProvider;

  private final Provider<Variable<Profile>> activeProfileProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<DownloadNotificationManager> downloadNotificationManagerProvider;

  private final Provider<DownloadSyncManager> downloadSyncManagerProvider;

  /**
   * Only stores the providers; none of them is called until injectMembers runs.
   */
  public DownloadService_MembersInjector(Provider<FileManager> fileManagerProvider,
      Provider<EpisodeDao> daoProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Validation> validationProvider,
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<DownloadNotificationManager> downloadNotificationManagerProvider,
      Provider<DownloadSyncManager> downloadSyncManagerProvider) {
    this.fileManagerProvider = fileManagerProvider;
    this.daoProvider = daoProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.validationProvider = validationProvider;
    this.activeProfileProvider = activeProfileProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.downloadNotificationManagerProvider = downloadNotificationManagerProvider;
    this.downloadSyncManagerProvider = downloadSyncManagerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<DownloadService>, so callers do not depend on
   * the concrete class.
   */
  public static MembersInjector<DownloadService> create(
      Provider<FileManager> fileManagerProvider, Provider<EpisodeDao> daoProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Validation> validationProvider, Provider<Variable<Profile>> activeProfileProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<DownloadNotificationManager> downloadNotificationManagerProvider,
      Provider<DownloadSyncManager> downloadSyncManagerProvider) {
    return new DownloadService_MembersInjector(fileManagerProvider, daoProvider, preferenceRepositoryProvider, validationProvider, activeProfileProvider, downloadManagerProvider, downloadNotificationManagerProvider, downloadSyncManagerProvider);
  }

  @Override
  public void injectMembers(DownloadService instance) {
    injectFileManager(instance, fileManagerProvider.get());
    injectDao(instance, daoProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectValidation(instance, validationProvider.get());
    injectActiveProfile(instance, activeProfileProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
    injectDownloadNotificationManager(instance, downloadNotificationManagerProvider.get());
    injectDownloadSyncManager(instance, downloadSyncManagerProvider.get());
  }

  /**
   * Plain assignment with no null check, so passing null sets the field to null.
   */
  public static void injectFileManager(DownloadService instance, FileManager fileManager) {
    instance.fileManager = fileManager;
  }

  public static void injectDao(DownloadService instance, EpisodeDao dao) {
    instance.dao = dao;
  }

  public static void injectPreferenceRepository(DownloadService instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectValidation(DownloadService instance, Validation validation) {
    instance.validation = validation;
  }

  /**
   * The Variable<Profile> object itself is stored, not a Profile read from it, so no profile value
   * is fetched at injection time.
   */
  public static void injectActiveProfile(DownloadService instance,
      Variable<Profile> activeProfile) {
    instance.activeProfile = activeProfile;
  }

  public static void injectDownloadManager(DownloadService instance,
      DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  public static void injectDownloadNotificationManager(DownloadService instance,
      DownloadNotificationManager downloadNotificationManager) {
    instance.downloadNotificationManager = downloadNotificationManager;
  }

  /**
   * Last field written by injectMembers; once it returns, all eight fields hold provider results.
   */
  public static void injectDownloadSyncManager(DownloadService instance,
      DownloadSyncManager downloadSyncManager) {
    instance.downloadSyncManager = downloadSyncManager;
  }
}

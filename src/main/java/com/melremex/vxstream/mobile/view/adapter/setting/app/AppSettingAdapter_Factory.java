/*
 * Supplies AppSettingAdapter instances to Dagger from four dependencies: a preference repository,
 * the active user wrapped in a Variable, a file manager and the app-setting list. The constructor
 * or create stores one provider for each. get reads all four and passes them to newInstance, which
 * forwards them to the adapter constructor in the same order.
 */
package com.melremex.vxstream.mobile.view.adapter.setting.app;

import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.file.FileManager;
import com.melremex.vxstream.mobile.model.entity.AppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class AppSettingAdapter_Factory implements Factory<AppSettingAdapter> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<ObservableList<AppSetting>> dataSetProvider;

  public AppSettingAdapter_Factory(Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<User>> activeUserProvider, Provider<FileManager> fileManagerProvider,
      Provider<ObservableList<AppSetting>> dataSetProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.activeUserProvider = activeUserProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.dataSetProvider = dataSetProvider;
  }

  @Override
  public AppSettingAdapter get() {
    // Each provider is asked once per get, in constructor-argument order. Whether two adapters
    // share a repository, user holder or list therefore depends on how those providers are scoped.
    return newInstance(preferenceRepositoryProvider.get(), activeUserProvider.get(),
        fileManagerProvider.get(), dataSetProvider.get());
  }

  public static AppSettingAdapter_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<User>> activeUserProvider, Provider<FileManager> fileManagerProvider,
      Provider<ObservableList<AppSetting>> dataSetProvider) {
    return new AppSettingAdapter_Factory(preferenceRepositoryProvider, activeUserProvider,
        fileManagerProvider, dataSetProvider);
  }

  public static AppSettingAdapter newInstance(PreferenceRepository preferenceRepository,
      Variable<User> activeUser, FileManager fileManager,
      ObservableList<AppSetting> dataSet) {
    // Callers who use this directly must supply all four values themselves, since nothing here
    // checks them for null.
    return new AppSettingAdapter(preferenceRepository, activeUser, fileManager, dataSet);
  }
}

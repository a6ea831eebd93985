/*
 * Fills eight dependency fields of an AppSettingActivity from providers captured at construction.
 * injectMembers calls get() once per provider and routes each result. The Android injector goes
 * through DaggerAppCompatActivity_MembersInjector and the view model through
 * AbstractActivity_MembersInjector. The language manager, adapter, settings data set, notification
 * manager, download manager and active profile go through this class's six static setters. No
 * value is fetched before injectMembers, and the activity must already exist.
 */
package com.melremex.vxstream.mobile.view.setting.app;

import android.app.NotificationManager;

import com.melremex.vxstream.common.lang.LanguageManager;
import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.download.DownloadManager;
import com.melremex.vxstream.mobile.model.entity.AppSetting;
import com.melremex.vxstream.mobile.view.adapter.setting.app.AppSettingAdapter;
import com.melremex.vxstream.mobile.wm.AppSettingActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

/**
 * Holds only providers, so one injector can serve any number of activity instances, each injection
 * call fetching its own values.
 */
public final class AppSettingActivity_MembersInjector implements MembersInjector<AppSettingActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppSettingActivityViewModel> viewModelProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<AppSettingAdapter> appSettingAdapterProvider;

  private final Provider<ObservableList<AppSetting>> dataSetProvider;

  /**
   * NotificationManager is the Android platform service type, and the instance the binding
   * supplies is passed through unchanged.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<Variable<Profile>> activeProfileProvider;

  public AppSettingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppSettingActivityViewModel> viewModelProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<AppSettingAdapter> appSettingAdapterProvider,
      Provider<ObservableList<AppSetting>> dataSetProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<Variable<Profile>> activeProfileProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.appSettingAdapterProvider = appSettingAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.activeProfileProvider = activeProfileProvider;
  }

  /**
   * Static factory returning the interface type; it forwards the eight providers to the
   * constructor in the same order.
   */
  public static MembersInjector<AppSettingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppSettingActivityViewModel> viewModelProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<AppSettingAdapter> appSettingAdapterProvider,
      Provider<ObservableList<AppSetting>> dataSetProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<Variable<Profile>> activeProfileProvider) {
    return new AppSettingActivity_MembersInjector(androidInjectorProvider, viewModelProvider, languageManagerProvider, appSettingAdapterProvider, dataSetProvider, notificationManagerProvider, downloadManagerProvider, activeProfileProvider);
  }

  @Override
  public void injectMembers(AppSettingActivity instance) {
    // The two inherited fields are set first, then the six declared by AppSettingActivity in field
    // order. A second injectMembers on the same activity calls every get() again and overwrites
    // all eight fields.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectLanguageManager(instance, languageManagerProvider.get());
    injectAppSettingAdapter(instance, appSettingAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
    injectActiveProfile(instance, activeProfileProvider.get());
  }

  /**
   * Each setter assigns one field directly, so those fields must be reachable from this package.
   * Arguments are not checked, so a null is stored as null.
   */
  public static void injectLanguageManager(AppSettingActivity instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }

  public static void injectAppSettingAdapter(AppSettingActivity instance,
      AppSettingAdapter appSettingAdapter) {
    instance.appSettingAdapter = appSettingAdapter;
  }

  /**
   * The list is stored by reference, so changes made to it through any other reference are seen by
   * the activity.
   */
  public static void injectDataSet(AppSettingActivity instance,
      ObservableList<AppSetting> dataSet) {
    instance.dataSet = dataSet;
  }

  public static void injectNotificationManager(AppSettingActivity instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectDownloadManager(AppSettingActivity instance,
      DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  /**
   * Can be called on its own to swap the active profile variable without running the full
   * injection or touching the other seven fields.
   */
  public static void injectActiveProfile(AppSettingActivity instance,
      Variable<Profile> activeProfile) {
    instance.activeProfile = activeProfile;
  }
}

/*
 * Fills the dependency fields of a DownloadDetailActivity from nine Providers kept since
 * construction. injectMembers asks each provider once for a value. It passes the Android injector
 * and view model to the static setters of the activity's base classes, then writes the seven
 * activity-level fields through this class's own static setters. The providers are never replaced,
 * so one injector can serve many activities, and each call asks every provider again. No value is
 * checked for null: whatever a provider returns is stored as is.
 */
package com.melremex.vxstream.mobile.view.downloadDetail;

import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxy;
import com.melremex.vxstream.mobile.common.download.DownloadHelper;
import com.melremex.vxstream.mobile.common.download.DownloadManager;
import com.melremex.vxstream.mobile.model.db.EpisodeEntity;
import com.melremex.vxstream.mobile.view.adapter.download.DownloadAdapter;
import com.melremex.vxstream.mobile.wm.DownloadDetailActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class DownloadDetailActivity_MembersInjector implements MembersInjector<DownloadDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DownloadDetailActivityViewModel> viewModelProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<DownloadAdapter> downloadAdapterProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<ObservableList<EpisodeEntity>> dataSetProvider;

  private final Provider<DownloadHelper> downloadHelperProvider;

  private final Provider<EpisodeDaoProxy> proxyProvider;

  private final Provider<Variable<Profile>> activeProfileProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until
   * injectMembers runs.
   */
  public DownloadDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DownloadDetailActivityViewModel> viewModelProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<DownloadAdapter> downloadAdapterProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<ObservableList<EpisodeEntity>> dataSetProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<EpisodeDaoProxy> proxyProvider,
      Provider<Variable<Profile>> activeProfileProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.activeUserProvider = activeUserProvider;
    this.downloadAdapterProvider = downloadAdapterProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.dataSetProvider = dataSetProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.proxyProvider = proxyProvider;
    this.activeProfileProvider = activeProfileProvider;
  }

  /**
   * Static factory that returns the interface type and forwards its arguments unchanged. All nine
   * provider types differ, for example Variable<User> against Variable<Profile>, so swapping two
   * arguments here fails to compile instead of silently crossing fields.
   */
  public static MembersInjector<DownloadDetailActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DownloadDetailActivityViewModel> viewModelProvider,
      Provider<Variable<User>> activeUserProvider, Provider<DownloadAdapter> downloadAdapterProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<ObservableList<EpisodeEntity>> dataSetProvider,
      Provider<DownloadHelper> downloadHelperProvider, Provider<EpisodeDaoProxy> proxyProvider,
      Provider<Variable<Profile>> activeProfileProvider) {
    return new DownloadDetailActivity_MembersInjector(androidInjectorProvider, viewModelProvider,
        activeUserProvider, downloadAdapterProvider, downloadManagerProvider, dataSetProvider,
        downloadHelperProvider, proxyProvider, activeProfileProvider);
  }

  @Override
  public void injectMembers(DownloadDetailActivity instance) {
    // Inherited members go first, the Android injector and then the view model, so every
    // base-class field is already set before any of the activity's own fields is written.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    // Each line calls get() once and assigns the result. If a provider throws, injection stops at
    // that line, and the fields after it, down to activeProfile, keep their previous values.
    injectActiveUser(instance, activeUserProvider.get());
    injectDownloadAdapter(instance, downloadAdapterProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectDownloadHelper(instance, downloadHelperProvider.get());
    injectProxy(instance, proxyProvider.get());
    injectActiveProfile(instance, activeProfileProvider.get());
  }

  /**
   * Assigns the field directly, so the field cannot be private. Being public and static, this
   * setter can also be called alone with a hand-built value, without going through any provider.
   */
  public static void injectActiveUser(DownloadDetailActivity instance,
      Variable<User> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectDownloadAdapter(DownloadDetailActivity instance,
      DownloadAdapter downloadAdapter) {
    instance.downloadAdapter = downloadAdapter;
  }

  public static void injectDownloadManager(DownloadDetailActivity instance,
      DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  public static void injectDataSet(DownloadDetailActivity instance,
      ObservableList<EpisodeEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  public static void injectDownloadHelper(DownloadDetailActivity instance,
      DownloadHelper downloadHelper) {
    instance.downloadHelper = downloadHelper;
  }

  public static void injectProxy(DownloadDetailActivity instance, EpisodeDaoProxy proxy) {
    instance.proxy = proxy;
  }

  public static void injectActiveProfile(DownloadDetailActivity instance,
      Variable<Profile> activeProfile) {
    instance.activeProfile = activeProfile;
  }
}

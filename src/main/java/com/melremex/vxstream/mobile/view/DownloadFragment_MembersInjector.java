/*
 * Fills the dependency fields of a DownloadFragment from eleven providers. injectMembers reads one
 * value from each provider in turn. The Android injector goes through the DaggerFragment helper,
 * and the view model and support-fragment injector go through the AbstractFragment helpers. The
 * remaining eight values, which include user and profile holders, the list adapter and its data
 * list, and download and file helpers, go straight into the fragment's own fields. The injector
 * keeps only providers, so it can serve any number of fragment instances. Each instance gets its
 * values from a fresh round of provider calls.
 */
package com.melremex.vxstream.mobile.view;

import androidx.fragment.app.Fragment;

import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxy;
import com.melremex.vxstream.mobile.common.download.DownloadHelper;
import com.melremex.vxstream.mobile.common.file.FileManager;
import com.melremex.vxstream.mobile.model.entity.DownloadEntity;
import com.melremex.vxstream.mobile.view.adapter.download.DownloadFolderAdapter;
import com.melremex.vxstream.mobile.wm.DownloadFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class DownloadFragment_MembersInjector implements MembersInjector<DownloadFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Unlike the weather screen, this screen receives its view model directly from a provider rather
   * than through a ViewModelProvider.Factory.
   */
  private final Provider<DownloadFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<DownloadFolderAdapter> downloadAdapterProvider;

  /**
   * Supplies the list of download entries that the fragment keeps. Whether it is the same list
   * object the adapter reads is settled by the binding, not here.
   */
  private final Provider<ObservableList<DownloadEntity>> dataSetProvider;

  private final Provider<Variable<Profile>> activeProfileProvider;

  private final Provider<DownloadHelper> downloadHelperProvider;

  private final Provider<EpisodeDaoProxy> proxyProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * Argument order matters: every provider has a distinct type, so passing them in the wrong order
   * fails at compile time rather than misassigning.
   */
  public DownloadFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DownloadFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<DownloadFolderAdapter> downloadAdapterProvider,
      Provider<ObservableList<DownloadEntity>> dataSetProvider,
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<DownloadHelper> downloadHelperProvider, Provider<EpisodeDaoProxy> proxyProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.activeUserProvider = activeUserProvider;
    this.downloadAdapterProvider = downloadAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.activeProfileProvider = activeProfileProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.proxyProvider = proxyProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  /**
   * Builds an injector identical to one from the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<DownloadFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DownloadFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<DownloadFolderAdapter> downloadAdapterProvider,
      Provider<ObservableList<DownloadEntity>> dataSetProvider,
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<DownloadHelper> downloadHelperProvider, Provider<EpisodeDaoProxy> proxyProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new DownloadFragment_MembersInjector(androidInjectorProvider, viewModelProvider, supportFragmentInjectorProvider, activeUserProvider, downloadAdapterProvider, dataSetProvider, activeProfileProvider, downloadHelperProvider, proxyProvider, fileManagerProvider, preferenceRepositoryProvider);
  }

  /**
   * The order is inherited members first (android injector, then the view model and
   * support-fragment injector from AbstractFragment), then this class's fields. Every step is a
   * plain assignment, and none reads another, so no value depends on an earlier one being set.
   */
  @Override
  public void injectMembers(DownloadFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The view model is set through the parent helper, because the field lives on
    // AbstractFragment.
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    // The helpers from here to the end write package-visible fields of DownloadFragment, so those
    // fields must stay non-private for these assignments to compile.
    injectActiveUser(instance, activeUserProvider.get());
    injectDownloadAdapter(instance, downloadAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectActiveProfile(instance, activeProfileProvider.get());
    injectDownloadHelper(instance, downloadHelperProvider.get());
    injectProxy(instance, proxyProvider.get());
    injectFileManager(instance, fileManagerProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
  }

  /**
   * Stores the holder object, not a User, so the fragment can read whatever user the holder
   * contains later on.
   */
  public static void injectActiveUser(DownloadFragment instance, Variable<User> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectDownloadAdapter(DownloadFragment instance,
      DownloadFolderAdapter downloadAdapter) {
    instance.downloadAdapter = downloadAdapter;
  }

  public static void injectDataSet(DownloadFragment instance,
      ObservableList<DownloadEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  public static void injectActiveProfile(DownloadFragment instance,
      Variable<Profile> activeProfile) {
    instance.activeProfile = activeProfile;
  }

  public static void injectDownloadHelper(DownloadFragment instance,
      DownloadHelper downloadHelper) {
    instance.downloadHelper = downloadHelper;
  }

  /**
   * Stores the EpisodeDaoProxy unchanged, under the field name proxy.
   */
  public static void injectProxy(DownloadFragment instance, EpisodeDaoProxy proxy) {
    instance.proxy = proxy;
  }

  public static void injectFileManager(DownloadFragment instance, FileManager fileManager) {
    instance.fileManager = fileManager;
  }

  public static void injectPreferenceRepository(DownloadFragment instance,
      PreferenceRepository preferenceRepository) {
    // Last assignment in injectMembers. A later call overwrites this and every other field with
    // freshly provided values.
    instance.preferenceRepository = preferenceRepository;
  }
}

/*
 * Fills the dependency fields of a HomeFragment from thirteen providers. injectMembers resolves
 * each provider once and assigns the result. The Android injector, the view model and the
 * support-fragment injector go through the parent helpers, and the ten remaining values go
 * directly into HomeFragment fields. Those values include the home adapter and its observable data
 * list, the user, category and need-email holders, and several repositories and managers. The
 * injector keeps no fragment state, so one instance can inject many fragments. Each call
 * overwrites every field again with new provider results.
 */
package com.melremex.vxstream.mobile.view;

import androidx.fragment.app.Fragment;

import com.melremex.vxstream.common.model.entity.Category;
import com.melremex.vxstream.common.model.entity.NeedEmail;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.common.validation.Validation;
import com.melremex.vxstream.mobile.common.config.ConfigManager;
import com.melremex.vxstream.mobile.common.download.DownloadManager;
import com.melremex.vxstream.mobile.model.entity.Home;
import com.melremex.vxstream.mobile.view.adapter.home.HomeAdapter;
import com.melremex.vxstream.mobile.wm.HomeFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.List;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HomeFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<HomeAdapter> homeAdapterProvider;

  /**
   * The observable list of Home items that the fragment keeps; its link to the adapter is left to
   * the bindings.
   */
  private final Provider<ObservableList<Home>> dataSetProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<Validation> validationProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * The type nests a List inside a Variable, so the fragment holds a changeable reference to a
   * whole category list rather than to single categories.
   */
  private final Provider<Variable<List<Category>>> activeCategoriesProvider;

  /**
   * Provides the holder for the need-email state, stored on the fragment as needEmailVariable.
   */
  private final Provider<Variable<NeedEmail>> needEmailVariableProvider;

  /**
   * Thirteen providers with distinct types, in the same order that create and injectMembers use.
   * Adding a dependency means extending all three places and adding a matching setter.
   */
  public HomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<HomeAdapter> homeAdapterProvider, Provider<ObservableList<Home>> dataSetProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<Variable<User>> activeUserProvider, Provider<Validation> validationProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<List<Category>>> activeCategoriesProvider,
      Provider<Variable<NeedEmail>> needEmailVariableProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.homeAdapterProvider = homeAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.activeUserProvider = activeUserProvider;
    this.validationProvider = validationProvider;
    this.configManagerProvider = configManagerProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.activeCategoriesProvider = activeCategoriesProvider;
    this.needEmailVariableProvider = needEmailVariableProvider;
  }

  /**
   * A static counterpart to the constructor, giving callers the MembersInjector interface type.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<HomeAdapter> homeAdapterProvider, Provider<ObservableList<Home>> dataSetProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<Variable<User>> activeUserProvider, Provider<Validation> validationProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<List<Category>>> activeCategoriesProvider,
      Provider<Variable<NeedEmail>> needEmailVariableProvider) {
    return new HomeFragment_MembersInjector(androidInjectorProvider, viewModelProvider, supportFragmentInjectorProvider, homeAdapterProvider, dataSetProvider, downloadManagerProvider, activeUserProvider, validationProvider, configManagerProvider, utilRepositoryProvider, preferenceRepositoryProvider, activeCategoriesProvider, needEmailVariableProvider);
  }

  /**
   * Unlike the download screen, this one does not receive the active profile; it receives the
   * user, category and need-email holders instead.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    // Parent-class fields are assigned first and this class's own fields afterward. Each step is
    // independent, so the order does not change the final field values.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The view model comes straight from its provider and lands on the field declared in
    // AbstractFragment.
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    // From here on, each helper writes one HomeFragment field directly, so those fields cannot be
    // private.
    injectHomeAdapter(instance, homeAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectValidation(instance, validationProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectUtilRepository(instance, utilRepositoryProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectActiveCategories(instance, activeCategoriesProvider.get());
    injectNeedEmailVariable(instance, needEmailVariableProvider.get());
  }

  /**
   * Stores the adapter exactly as given, with no check. The same holds for every setter below.
   */
  public static void injectHomeAdapter(HomeFragment instance, HomeAdapter homeAdapter) {
    instance.homeAdapter = homeAdapter;
  }

  public static void injectDataSet(HomeFragment instance, ObservableList<Home> dataSet) {
    instance.dataSet = dataSet;
  }

  public static void injectDownloadManager(HomeFragment instance,
      DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  public static void injectActiveUser(HomeFragment instance, Variable<User> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectValidation(HomeFragment instance, Validation validation) {
    instance.validation = validation;
  }

  public static void injectConfigManager(HomeFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectUtilRepository(HomeFragment instance,
      UtilRepository utilRepository) {
    instance.utilRepository = utilRepository;
  }

  public static void injectPreferenceRepository(HomeFragment instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  /**
   * Stores the category-list holder as provided.
   */
  public static void injectActiveCategories(HomeFragment instance,
      Variable<List<Category>> activeCategories) {
    instance.activeCategories = activeCategories;
  }

  /**
   * Final setter. injectMembers calls it last, after every other field has been assigned.
   */
  public static void injectNeedEmailVariable(HomeFragment instance,
      Variable<NeedEmail> needEmailVariable) {
    instance.needEmailVariable = needEmailVariable;
  }
}

/*
 * Fills a SettingFragment's injectable fields from thirteen Dagger providers. The constructor and
 * create only store the providers. injectMembers then resolves each one with get(), thirteen
 * lookups per call, and writes each result into the fragment. The Android injector goes through
 * DaggerFragment_MembersInjector, and the view model and support fragment injector go through
 * AbstractFragment_MembersInjector. The static setters of this class fill the remaining ten
 * fields.
 */
package com.melremex.vxstream.mobile.view.setting;

import androidx.fragment.app.Fragment;

import com.melremex.vxstream.common.analytics.AnalyticsManager;
import com.melremex.vxstream.common.model.entity.Category;
import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.model.entity.Setting;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.common.validation.Validation;
import com.melremex.vxstream.mobile.common.config.ConfigManager;
import com.melremex.vxstream.mobile.common.download.DownloadManager;
import com.melremex.vxstream.mobile.view.adapter.setting.SettingAdapter;
import com.melremex.vxstream.mobile.wm.SettingFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.List;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  /**
   * Typed on Object, while supportFragmentInjectorProvider is typed on Fragment; these are two
   * distinct bindings, and injectMembers sends them to different helper injectors.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SettingFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * These three providers yield Variable holders. injectMembers only calls get(), so whether this
   * fragment and other screens receive the same holder is decided by each binding's scope.
   */
  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<Variable<Profile>> activeProfileProvider;

  private final Provider<Variable<List<Category>>> activeCategoriesProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * The adapter and dataSet come from separate providers; this class does not connect the adapter
   * to the list, it only stores both.
   */
  private final Provider<SettingAdapter> settingAdapterProvider;

  private final Provider<ObservableList<Setting>> dataSetProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<Validation> validationProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * No provider is resolved here; resolution happens anew on every injectMembers call.
   */
  public SettingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SettingFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<Variable<List<Category>>> activeCategoriesProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<SettingAdapter> settingAdapterProvider,
      Provider<ObservableList<Setting>> dataSetProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<Validation> validationProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.activeUserProvider = activeUserProvider;
    this.activeProfileProvider = activeProfileProvider;
    this.activeCategoriesProvider = activeCategoriesProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.settingAdapterProvider = settingAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.validationProvider = validationProvider;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same thirteen parameters in the same
   * order and passing them through unchanged.
   */
  public static MembersInjector<SettingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SettingFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<Variable<List<Category>>> activeCategoriesProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<SettingAdapter> settingAdapterProvider,
      Provider<ObservableList<Setting>> dataSetProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<Validation> validationProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new SettingFragment_MembersInjector(androidInjectorProvider, viewModelProvider, supportFragmentInjectorProvider, activeUserProvider, activeProfileProvider, activeCategoriesProvider, preferenceRepositoryProvider, settingAdapterProvider, dataSetProvider, analyticsManagerProvider, downloadManagerProvider, validationProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // Fields handled by the helper injectors are set first, then the fragment's own fields in
    // declaration order. Each get() runs just before its write, so an exception from one provider
    // leaves the earlier fields set and the later ones untouched.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    // A null returned by any provider is stored unchanged; a null instance throws
    // NullPointerException in these setters.
    injectActiveUser(instance, activeUserProvider.get());
    injectActiveProfile(instance, activeProfileProvider.get());
    injectActiveCategories(instance, activeCategoriesProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectSettingAdapter(instance, settingAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
    injectValidation(instance, validationProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  /**
   * Public and static so another injector can set this field directly, as injectMembers does with
   * the helpers of DaggerFragment_MembersInjector and AbstractFragment_MembersInjector; the field
   * must stay visible to this package.
   */
  public static void injectActiveUser(SettingFragment instance, Variable<User> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectActiveProfile(SettingFragment instance, Variable<Profile> activeProfile) {
    instance.activeProfile = activeProfile;
  }

  public static void injectActiveCategories(SettingFragment instance,
      Variable<List<Category>> activeCategories) {
    instance.activeCategories = activeCategories;
  }

  public static void injectPreferenceRepository(SettingFragment instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectSettingAdapter(SettingFragment instance,
      SettingAdapter settingAdapter) {
    instance.settingAdapter = settingAdapter;
  }

  /**
   * Assigns the list reference itself; no items are copied or observed here.
   */
  public static void injectDataSet(SettingFragment instance, ObservableList<Setting> dataSet) {
    instance.dataSet = dataSet;
  }

  public static void injectAnalyticsManager(SettingFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectDownloadManager(SettingFragment instance,
      DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  public static void injectValidation(SettingFragment instance, Validation validation) {
    instance.validation = validation;
  }

  /**
   * This is the last write of injectMembers; when it returns, all thirteen fields hold whatever
   * their providers returned.
   */
  public static void injectConfigManager(SettingFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}

/*
 * Fills a MainActivity's injected fields from fifteen providers under Dagger's MembersInjector
 * contract. The constructor, or create which forwards to it, stores the providers. injectMembers
 * asks each provider for a value and assigns it, working from the Dagger activity base through
 * AbstractActivity and AbsNetworkAwareActivity helpers to MainActivity's own fields. Four fields
 * go through base-class helpers. The eleven public static helpers below cover the rest, one field
 * each.
 */
package com.melremex.vxstream.mobile.view;

import com.melremex.vxstream.common.analytics.AnalyticsManager;
import com.melremex.vxstream.common.lang.LanguageManager;
import com.melremex.vxstream.common.model.entity.Category;
import com.melremex.vxstream.common.model.entity.DeepLink;
import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.model.entity.NeedEmail;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.common.validation.Validation;
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxy;
import com.melremex.vxstream.mobile.common.download.DownloadManager;
import com.melremex.vxstream.mobile.common.locations.LocationManager;
import com.melremex.vxstream.mobile.wm.MainActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import java.util.List;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers stay unresolved until injectMembers, so constructing this injector creates none of
   * the dependencies, and every injection asks each provider again.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MainActivityViewModel> viewModelProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<Variable<ForceLogin>> forceloginProvider;

  private final Provider<Variable<DeepLink>> deepLinkHandleProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<Variable<NeedEmail>> needEmailVariableProvider;

  /**
   * validation, languageManager, needEmailVariable, downloadManager, proxy and locationManager are
   * injected only into MainActivity among the three injectors in this package.
   */
  private final Provider<Validation> validationProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<Variable<List<Category>>> activeCategoriesProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<EpisodeDaoProxy> proxyProvider;

  private final Provider<LocationManager> locationManagerProvider;

  /**
   * All fifteen parameter types differ, so an out-of-order argument is a compile error. A null
   * provider, though, is stored silently and only fails with a NullPointerException at its get()
   * call in injectMembers.
   */
  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<Variable<DeepLink>> deepLinkHandleProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<Variable<NeedEmail>> needEmailVariableProvider, Provider<Validation> validationProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<List<Category>>> activeCategoriesProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<EpisodeDaoProxy> proxyProvider,
      Provider<LocationManager> locationManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.forceloginProvider = forceloginProvider;
    this.deepLinkHandleProvider = deepLinkHandleProvider;
    this.activeUserProvider = activeUserProvider;
    this.needEmailVariableProvider = needEmailVariableProvider;
    this.validationProvider = validationProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.activeCategoriesProvider = activeCategoriesProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.proxyProvider = proxyProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  /**
   * create is a plain forwarding factory returning the interface type. Its parameter order must
   * match the constructor's exactly.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<Variable<DeepLink>> deepLinkHandleProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<Variable<NeedEmail>> needEmailVariableProvider, Provider<Validation> validationProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<List<Category>>> activeCategoriesProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<EpisodeDaoProxy> proxyProvider, Provider<LocationManager> locationManagerProvider) {
    return new MainActivity_MembersInjector(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, deepLinkHandleProvider, activeUserProvider, needEmailVariableProvider, validationProvider, analyticsManagerProvider, languageManagerProvider, preferenceRepositoryProvider, activeCategoriesProvider, downloadManagerProvider, proxyProvider, locationManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // These first two members are set by the same base helpers that LandingActivity's injector
    // uses.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    // utilRepository and forcelogin are written through AbsNetworkAwareActivity's injector, which
    // is why this class has no helpers of its own for them. LandingActivity's injector, by
    // contrast, sets both itself.
    AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
    // The writes are independent, so their order only fixes the order of the get() calls. If any
    // get() throws, every field after it stays unassigned.
    injectDeepLinkHandle(instance, deepLinkHandleProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectNeedEmailVariable(instance, needEmailVariableProvider.get());
    injectValidation(instance, validationProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectLanguageManager(instance, languageManagerProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectActiveCategories(instance, activeCategoriesProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
    injectProxy(instance, proxyProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
  }

  /**
   * Each helper is one field write with no null check. Being public and static lets another
   * injector reuse it for a single field, the same way this class reuses AbsNetworkAwareActivity's
   * helpers.
   */
  public static void injectDeepLinkHandle(MainActivity instance,
      Variable<DeepLink> deepLinkHandle) {
    instance.deepLinkHandle = deepLinkHandle;
  }

  public static void injectActiveUser(MainActivity instance, Variable<User> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectNeedEmailVariable(MainActivity instance,
      Variable<NeedEmail> needEmailVariable) {
    instance.needEmailVariable = needEmailVariable;
  }

  public static void injectValidation(MainActivity instance, Validation validation) {
    instance.validation = validation;
  }

  public static void injectAnalyticsManager(MainActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectLanguageManager(MainActivity instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }

  public static void injectPreferenceRepository(MainActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectActiveCategories(MainActivity instance,
      Variable<List<Category>> activeCategories) {
    instance.activeCategories = activeCategories;
  }

  public static void injectDownloadManager(MainActivity instance,
      DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  public static void injectProxy(MainActivity instance, EpisodeDaoProxy proxy) {
    instance.proxy = proxy;
  }

  /**
   * The final write, so locationManager is the last field set and the first one left unset if an
   * earlier get() fails.
   */
  public static void injectLocationManager(MainActivity instance, LocationManager locationManager) {
    instance.locationManager = locationManager;
  }
}

/*
 * Fills the injectable fields of an EpisodeDetailActivity from fourteen stored providers. The
 * constructor and create only keep the providers. injectMembers resolves each one with a single
 * get call per injection, in constructor order. Four values go to fields set by the base activity
 * injectors: androidInjector, the view model, utilRepository and forcelogin. The other ten go to
 * the activity's own fields through the static setters, which assign them directly. These include
 * the user and profile holders, the download helpers, the DAO proxy, analytics, preferences and
 * the language manager.
 */
package com.melremex.vxstream.mobile.view.detail;

import com.melremex.vxstream.common.analytics.AnalyticsManager;
import com.melremex.vxstream.common.lang.LanguageManager;
import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.common.validation.Validation;
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxy;
import com.melremex.vxstream.mobile.common.download.DownloadHelper;
import com.melremex.vxstream.mobile.common.download.DownloadManager;
import com.melremex.vxstream.mobile.common.player.PlayerAnalytics;
import com.melremex.vxstream.mobile.wm.EpisodeDetailActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

/**
 * Holds one provider per injected field. No value is cached here, so each injection asks every
 * provider again.
 */
public final class EpisodeDetailActivity_MembersInjector implements MembersInjector<EpisodeDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<EpisodeDetailActivityViewModel> viewModelProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<Variable<ForceLogin>> forceloginProvider;

  /**
   * Supplies a Variable that wraps the User. The activity receives the Variable itself, not a User
   * value.
   */
  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<DownloadHelper> downloadHelperProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<Validation> validationProvider;

  /**
   * Supplies the EpisodeDaoProxy, which ends up in the activity's field named proxy.
   */
  private final Provider<EpisodeDaoProxy> proxyProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<PlayerAnalytics> playerAnalyticsProvider;

  /**
   * Supplies the Variable that wraps the Profile, which is injected last of all the fields.
   */
  private final Provider<Variable<Profile>> activeProfileProvider;

  /**
   * Takes all fourteen providers in the order that injectMembers later uses. A new dependency
   * needs a parameter here, in create, a field, a line in injectMembers and a setter.
   */
  public EpisodeDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EpisodeDetailActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<Validation> validationProvider,
      Provider<EpisodeDaoProxy> proxyProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<PlayerAnalytics> playerAnalyticsProvider,
      Provider<Variable<Profile>> activeProfileProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.forceloginProvider = forceloginProvider;
    this.activeUserProvider = activeUserProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.validationProvider = validationProvider;
    this.proxyProvider = proxyProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.playerAnalyticsProvider = playerAnalyticsProvider;
    this.activeProfileProvider = activeProfileProvider;
  }

  /**
   * Static factory that forwards its fourteen arguments unchanged to the constructor.
   */
  public static MembersInjector<EpisodeDetailActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EpisodeDetailActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<Validation> validationProvider,
      Provider<EpisodeDaoProxy> proxyProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<PlayerAnalytics> playerAnalyticsProvider,
      Provider<Variable<Profile>> activeProfileProvider) {
    return new EpisodeDetailActivity_MembersInjector(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, activeUserProvider, downloadHelperProvider, downloadManagerProvider, validationProvider, proxyProvider, analyticsManagerProvider, preferenceRepositoryProvider, languageManagerProvider, playerAnalyticsProvider, activeProfileProvider);
  }

  /**
   * The four base-class fields are set first, then the ten fields declared on the activity. If a
   * provider throws partway through, the fields after it keep their previous values.
   */
  @Override
  public void injectMembers(EpisodeDetailActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectDownloadHelper(instance, downloadHelperProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
    injectValidation(instance, validationProvider.get());
    injectProxy(instance, proxyProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectLanguageManager(instance, languageManagerProvider.get());
    injectPlayerAnalytics(instance, playerAnalyticsProvider.get());
    injectActiveProfile(instance, activeProfileProvider.get());
  }

  /**
   * Stores the given Variable with no null check. A second call replaces it.
   */
  public static void injectActiveUser(EpisodeDetailActivity instance,
      Variable<User> activeUser) {
    instance.activeUser = activeUser;
  }

  /**
   * Assigns the download helper directly. It can be called without the providers.
   */
  public static void injectDownloadHelper(EpisodeDetailActivity instance,
      DownloadHelper downloadHelper) {
    instance.downloadHelper = downloadHelper;
  }

  public static void injectDownloadManager(EpisodeDetailActivity instance,
      DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  public static void injectValidation(EpisodeDetailActivity instance, Validation validation) {
    instance.validation = validation;
  }

  /**
   * Writes the EpisodeDaoProxy into the activity's proxy field.
   */
  public static void injectProxy(EpisodeDetailActivity instance, EpisodeDaoProxy proxy) {
    instance.proxy = proxy;
  }

  public static void injectAnalyticsManager(EpisodeDetailActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPreferenceRepository(EpisodeDetailActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectLanguageManager(EpisodeDetailActivity instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }

  /**
   * Assigns the PlayerAnalytics instance as given.
   */
  public static void injectPlayerAnalytics(EpisodeDetailActivity instance,
      PlayerAnalytics playerAnalytics) {
    instance.playerAnalytics = playerAnalytics;
  }

  /**
   * Last setter called by injectMembers. Once it returns, every injected field on the activity has
   * been assigned.
   */
  public static void injectActiveProfile(EpisodeDetailActivity instance,
      Variable<Profile> activeProfile) {
    instance.activeProfile = activeProfile;
  }
}

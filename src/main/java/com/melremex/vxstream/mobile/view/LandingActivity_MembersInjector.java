/*
 * Fills a LandingActivity's injected fields from twelve providers under Dagger's MembersInjector
 * contract. The constructor, or create which forwards to it, stores the providers. injectMembers
 * then asks each provider for a value and assigns it: first the members handled by the Dagger
 * activity base and AbstractActivity helpers, then the activity's own. The public static inject
 * helpers each write a single field, and injectMembers itself uses them, so a caller can set one
 * field without injecting the whole set.
 */
package com.melremex.vxstream.mobile.view;

import com.melremex.vxstream.common.analytics.AnalyticsManager;
import com.melremex.vxstream.common.model.entity.Category;
import com.melremex.vxstream.common.model.entity.ConfigResource;
import com.melremex.vxstream.common.model.entity.DeepLink;
import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.config.ConfigManager;
import com.melremex.vxstream.mobile.wm.LandingActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import java.util.List;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class LandingActivity_MembersInjector implements MembersInjector<LandingActivity> {
  /**
   * Each field holds a provider, not a value. Nothing is fetched until injectMembers runs, so
   * building the injector creates none of the dependencies.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LandingActivityViewModel> viewModelProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<Variable<Profile>> activeProfileProvider;

  private final Provider<Variable<ConfigResource>> activeConfigProvider;

  private final Provider<Variable<DeepLink>> deepLinkHandleProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Variable<List<Category>>> activeCategoriesProvider;

  private final Provider<Variable<ForceLogin>> forceloginProvider;

  /**
   * All twelve parameter types are distinct, so passing two of them out of order fails to compile
   * rather than crossing values. A null provider is stored without any check and only fails with a
   * NullPointerException when injectMembers calls get() on it.
   */
  public LandingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LandingActivityViewModel> viewModelProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<Variable<ConfigResource>> activeConfigProvider,
      Provider<Variable<DeepLink>> deepLinkHandleProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Variable<List<Category>>> activeCategoriesProvider,
      Provider<Variable<ForceLogin>> forceloginProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.activeUserProvider = activeUserProvider;
    this.activeProfileProvider = activeProfileProvider;
    this.activeConfigProvider = activeConfigProvider;
    this.deepLinkHandleProvider = deepLinkHandleProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.configManagerProvider = configManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.activeCategoriesProvider = activeCategoriesProvider;
    this.forceloginProvider = forceloginProvider;
  }

  /**
   * create only forwards to the constructor, giving callers a static factory typed as the
   * MembersInjector interface. Its parameter list must stay in step with the constructor's.
   */
  public static MembersInjector<LandingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LandingActivityViewModel> viewModelProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<Variable<ConfigResource>> activeConfigProvider,
      Provider<Variable<DeepLink>> deepLinkHandleProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Variable<List<Category>>> activeCategoriesProvider,
      Provider<Variable<ForceLogin>> forceloginProvider) {
    return new LandingActivity_MembersInjector(androidInjectorProvider, viewModelProvider, activeUserProvider, activeProfileProvider, activeConfigProvider, deepLinkHandleProvider, preferenceRepositoryProvider, utilRepositoryProvider, configManagerProvider, analyticsManagerProvider, activeCategoriesProvider, forceloginProvider);
  }

  @Override
  public void injectMembers(LandingActivity instance) {
    // Members known to the base classes are set through those bases' own injector helpers rather
    // than through helpers in this class.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    // Each line calls get() once per injection, so whether two activities receive the same
    // Variable or repository depends on the provider's binding, not on this class. The assignments
    // do not depend on each other. If one get() throws, every field after it is left unassigned on
    // the instance.
    injectActiveUser(instance, activeUserProvider.get());
    injectActiveProfile(instance, activeProfileProvider.get());
    injectActiveConfig(instance, activeConfigProvider.get());
    injectDeepLinkHandle(instance, deepLinkHandleProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectUtilRepository(instance, utilRepositoryProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectActiveCategories(instance, activeCategoriesProvider.get());
    injectForcelogin(instance, forceloginProvider.get());
  }

  /**
   * The static helpers write straight into the activity's field, so that field must be reachable
   * from this package. A null argument is stored as is.
   */
  public static void injectActiveUser(LandingActivity instance, Variable<User> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectActiveProfile(LandingActivity instance, Variable<Profile> activeProfile) {
    instance.activeProfile = activeProfile;
  }

  public static void injectActiveConfig(LandingActivity instance,
      Variable<ConfigResource> activeConfig) {
    instance.activeConfig = activeConfig;
  }

  public static void injectDeepLinkHandle(LandingActivity instance,
      Variable<DeepLink> deepLinkHandle) {
    instance.deepLinkHandle = deepLinkHandle;
  }

  public static void injectPreferenceRepository(LandingActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectUtilRepository(LandingActivity instance,
      UtilRepository utilRepository) {
    instance.utilRepository = utilRepository;
  }

  public static void injectConfigManager(LandingActivity instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectAnalyticsManager(LandingActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectActiveCategories(LandingActivity instance,
      Variable<List<Category>> activeCategories) {
    instance.activeCategories = activeCategories;
  }

  /**
   * LandingActivity holds forcelogin, and utilRepository above, on itself. MainActivity's injector
   * instead sets both through AbsNetworkAwareActivity's helpers.
   */
  public static void injectForcelogin(LandingActivity instance, Variable<ForceLogin> forcelogin) {
    instance.forcelogin = forcelogin;
  }
}

/*
 * Supplies a SignUpActivity with fifteen dependencies. These include Facebook login objects (a
 * CallbackManager, a LoginManager and a permission collection), a Google token manager, and
 * analytics, language and config managers. They also include Variable holders for the user,
 * profile and country list. The constructor or create stores one Provider per dependency.
 * injectMembers then pulls a value from each provider and assigns it: first the four base-class
 * fields through the base injectors' static helpers, then the eleven fields declared on
 * SignUpActivity through this class's own static setters. Because providers rather than values are
 * held, one injector can fill any number of activity instances.
 */
package com.melremex.vxstream.mobile.view.sign.up;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.melremex.vxstream.common.analytics.AnalyticsManager;
import com.melremex.vxstream.common.lang.LanguageManager;
import com.melremex.vxstream.common.model.entity.Country;
import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.vxstream.mobile.common.config.ConfigManager;
import com.melremex.vxstream.mobile.common.google.GoogleAuthTokenManager;
import com.melremex.vxstream.mobile.wm.SignUpActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import java.util.Collection;
import java.util.List;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SignUpActivityViewModel> viewModelProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<Variable<ForceLogin>> forceloginProvider;

  private final Provider<CallbackManager> callbackManagerProvider;

  private final Provider<Collection<String>> permissionsProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<Variable<List<Country>>> countriesProvider;

  private final Provider<Variable<Profile>> activeProfileProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<GoogleAuthTokenManager> googleAuthTokenManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Takes fifteen providers in the same order as the fields. None is checked, so a null provider
   * surfaces as a NullPointerException only inside injectMembers.
   */
  public SignUpActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SignUpActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<Collection<String>> permissionsProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<Variable<List<Country>>> countriesProvider,
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<GoogleAuthTokenManager> googleAuthTokenManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.forceloginProvider = forceloginProvider;
    this.callbackManagerProvider = callbackManagerProvider;
    this.permissionsProvider = permissionsProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.activeUserProvider = activeUserProvider;
    this.countriesProvider = countriesProvider;
    this.activeProfileProvider = activeProfileProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.googleAuthTokenManagerProvider = googleAuthTokenManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Static factory that forwards all fifteen providers unchanged, in constructor order, to a new
   * injector.
   */
  public static MembersInjector<SignUpActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SignUpActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<Collection<String>> permissionsProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<Variable<List<Country>>> countriesProvider,
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<GoogleAuthTokenManager> googleAuthTokenManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new SignUpActivity_MembersInjector(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, callbackManagerProvider, permissionsProvider, loginManagerProvider, activeUserProvider, countriesProvider, activeProfileProvider, preferenceRepositoryProvider, googleAuthTokenManagerProvider, analyticsManagerProvider, languageManagerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // Base-class fields go first: the Android injector, then the view model, then the two
    // network-aware fields. If any provider's get throws, the method stops at that point and every
    // field after it stays unset.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
    // From here on, each call sets one field declared on SignUpActivity, in the same order as the
    // constructor parameters.
    injectCallbackManager(instance, callbackManagerProvider.get());
    // The whole collection returned by the provider is assigned as is. An empty collection is
    // stored exactly like a full one, since nothing here inspects it.
    injectPermissions(instance, permissionsProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
    // activeUser, countries and activeProfile receive Variable holder objects, not bare User, List
    // or Profile values, so the activity is handed whichever holder the provider returns.
    injectActiveUser(instance, activeUserProvider.get());
    injectCountries(instance, countriesProvider.get());
    injectActiveProfile(instance, activeProfileProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectGoogleAuthTokenManager(instance, googleAuthTokenManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectLanguageManager(instance, languageManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  /**
   * Each static setter writes one field directly on the instance, so other code can set a single
   * field without building the injector. The field must be reachable from this package, and a null
   * instance throws NullPointerException.
   */
  public static void injectCallbackManager(SignUpActivity instance,
      CallbackManager callbackManager) {
    instance.callbackManager = callbackManager;
  }

  public static void injectPermissions(SignUpActivity instance, Collection<String> permissions) {
    instance.permissions = permissions;
  }

  public static void injectLoginManager(SignUpActivity instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectActiveUser(SignUpActivity instance, Variable<User> activeUser) {
    instance.activeUser = activeUser;
  }

  /**
   * The country list arrives wrapped in its Variable, and this setter never looks inside it. A
   * holder with an empty list is stored the same way as any other.
   */
  public static void injectCountries(SignUpActivity instance, Variable<List<Country>> countries) {
    instance.countries = countries;
  }

  public static void injectActiveProfile(SignUpActivity instance,
      Variable<Profile> activeProfile) {
    instance.activeProfile = activeProfile;
  }

  public static void injectPreferenceRepository(SignUpActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectGoogleAuthTokenManager(SignUpActivity instance,
      GoogleAuthTokenManager googleAuthTokenManager) {
    instance.googleAuthTokenManager = googleAuthTokenManager;
  }

  public static void injectAnalyticsManager(SignUpActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectLanguageManager(SignUpActivity instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }

  /**
   * This is the last setter injectMembers calls, so configManager is the final field filled, and
   * it is left unset if any earlier provider throws.
   */
  public static void injectConfigManager(SignUpActivity instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}

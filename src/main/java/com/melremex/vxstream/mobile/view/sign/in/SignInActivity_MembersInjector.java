/*
 * Hands a SignInActivity its sixteen dependencies, the largest set among these injectors. The
 * constructor and create only record providers; nothing is resolved until injectMembers runs. That
 * method reads every provider exactly once and writes the values in a fixed sequence. The Android
 * injector and view model go through the DaggerAppCompatActivity and AbstractActivity helpers, and
 * the utility repository and force-login holder through the AbsNetworkAwareActivity helper. The
 * static setters below then fill twelve fields owned by the activity itself, including the
 * Facebook CallbackManager and LoginManager, the Google token manager and several Variable
 * holders.
 */
package com.melremex.vxstream.mobile.view.sign.in;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.melremex.vxstream.common.analytics.AnalyticsManager;
import com.melremex.vxstream.common.lang.LanguageManager;
import com.melremex.vxstream.common.model.entity.Country;
import com.melremex.vxstream.common.model.entity.DeepLink;
import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.vxstream.mobile.common.config.ConfigManager;
import com.melremex.vxstream.mobile.common.google.GoogleAuthTokenManager;
import com.melremex.vxstream.mobile.wm.SignInActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import java.util.Collection;
import java.util.List;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SignInActivityViewModel> viewModelProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<Variable<ForceLogin>> forceloginProvider;

  /**
   * Facebook SDK object that the activity receives ready-made. This class never creates one; it
   * only passes on whatever the binding returns.
   */
  private final Provider<CallbackManager> callbackManagerProvider;

  /**
   * Collection of permission strings. This injector does not check their contents, so any
   * validation belongs to the binding or the activity.
   */
  private final Provider<Collection<String>> permissionsProvider;

  private final Provider<LoginManager> loginManagerProvider;

  /**
   * The active user, deep link and active profile holders are injected separately. Each may
   * therefore come from a different binding, even though all three use the Variable wrapper.
   */
  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<Variable<DeepLink>> deepLinkHandleProvider;

  private final Provider<Variable<Profile>> activeProfileProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<GoogleAuthTokenManager> googleAuthTokenManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<Variable<List<Country>>> countriesProvider;

  /**
   * Sixteen providers, stored in declaration order. Several share the Variable wrapper but differ
   * in type argument, so the compiler rejects a swapped pair.
   */
  public SignInActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SignInActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<Collection<String>> permissionsProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<Variable<DeepLink>> deepLinkHandleProvider,
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<GoogleAuthTokenManager> googleAuthTokenManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<Variable<List<Country>>> countriesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.forceloginProvider = forceloginProvider;
    this.callbackManagerProvider = callbackManagerProvider;
    this.permissionsProvider = permissionsProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.activeUserProvider = activeUserProvider;
    this.deepLinkHandleProvider = deepLinkHandleProvider;
    this.activeProfileProvider = activeProfileProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.googleAuthTokenManagerProvider = googleAuthTokenManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.countriesProvider = countriesProvider;
  }

  /**
   * Static factory with the same parameter list as the constructor. A component obtains the
   * injector through it as the MembersInjector interface.
   */
  public static MembersInjector<SignInActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SignInActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<Collection<String>> permissionsProvider,
      Provider<LoginManager> loginManagerProvider, Provider<Variable<User>> activeUserProvider,
      Provider<Variable<DeepLink>> deepLinkHandleProvider,
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<GoogleAuthTokenManager> googleAuthTokenManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<Variable<List<Country>>> countriesProvider) {
    return new SignInActivity_MembersInjector(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, callbackManagerProvider, permissionsProvider, loginManagerProvider, activeUserProvider, deepLinkHandleProvider, activeProfileProvider, preferenceRepositoryProvider, googleAuthTokenManagerProvider, analyticsManagerProvider, languageManagerProvider, configManagerProvider, countriesProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    // Superclass fields are filled before the activity's own. The sequence is fixed, so a provider
    // that throws here leaves every later field, down to countries, unset.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
    // From here on, every value goes through a public static setter of this class. Each setter can
    // also be called alone to replace one field without running the rest.
    injectCallbackManager(instance, callbackManagerProvider.get());
    injectPermissions(instance, permissionsProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectDeepLinkHandle(instance, deepLinkHandleProvider.get());
    injectActiveProfile(instance, activeProfileProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectGoogleAuthTokenManager(instance, googleAuthTokenManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectLanguageManager(instance, languageManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectCountries(instance, countriesProvider.get());
  }

  public static void injectCallbackManager(SignInActivity instance,
      CallbackManager callbackManager) {
    instance.callbackManager = callbackManager;
  }

  /**
   * Stores the collection reference itself, with no copy made here. Later changes to that
   * collection are therefore seen by the activity.
   */
  public static void injectPermissions(SignInActivity instance, Collection<String> permissions) {
    instance.permissions = permissions;
  }

  public static void injectLoginManager(SignInActivity instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  /**
   * Overwrites any earlier holder. Calling injectMembers twice on one activity replaces all
   * sixteen values with new results from the providers.
   */
  public static void injectActiveUser(SignInActivity instance, Variable<User> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectDeepLinkHandle(SignInActivity instance,
      Variable<DeepLink> deepLinkHandle) {
    instance.deepLinkHandle = deepLinkHandle;
  }

  public static void injectActiveProfile(SignInActivity instance,
      Variable<Profile> activeProfile) {
    instance.activeProfile = activeProfile;
  }

  public static void injectPreferenceRepository(SignInActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectGoogleAuthTokenManager(SignInActivity instance,
      GoogleAuthTokenManager googleAuthTokenManager) {
    // Plain field write like the rest. Any token fetching happens in GoogleAuthTokenManager, not
    // during injection.
    instance.googleAuthTokenManager = googleAuthTokenManager;
  }

  public static void injectAnalyticsManager(SignInActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectLanguageManager(SignInActivity instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }

  public static void injectConfigManager(SignInActivity instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  /**
   * ForgotPasswordActivity and CountryFragment receive the same Variable<List<Country>> type.
   * Whether all three share one holder depends on the binding.
   */
  public static void injectCountries(SignInActivity instance, Variable<List<Country>> countries) {
    instance.countries = countries;
  }
}

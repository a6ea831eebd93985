/*
 * Fills an AccountActivity's injectable fields from nine Dagger providers. The constructor and
 * create only store the providers, and each injectMembers call resolves every provider once with
 * get() and writes the result. Four fields go through other injectors' helpers in a fixed order:
 * the Android injector via DaggerAppCompatActivity_MembersInjector, the view model via
 * AbstractActivity_MembersInjector, and the util repository and force-login Variable via
 * AbsNetworkAwareActivity_MembersInjector. The static setters of this class then fill the
 * remaining five fields.
 */
package com.melremex.vxstream.mobile.view.setting.account;

import com.melremex.vxstream.common.analytics.AnalyticsManager;
import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.common.validation.Validation;
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.vxstream.mobile.wm.AccountActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AccountActivityViewModel> viewModelProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  /**
   * Unlike most providers here, this one's value goes to AbsNetworkAwareActivity_MembersInjector
   * rather than to a setter in this class.
   */
  private final Provider<Variable<ForceLogin>> forceloginProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<Validation> validationProvider;

  private final Provider<Variable<Profile>> activeProfileProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * Parameters follow the same order as the writes in injectMembers, and create passes them
   * through unchanged.
   */
  public AccountActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AccountActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Variable<User>> activeUserProvider, Provider<Validation> validationProvider,
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.forceloginProvider = forceloginProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.activeUserProvider = activeUserProvider;
    this.validationProvider = validationProvider;
    this.activeProfileProvider = activeProfileProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  public static MembersInjector<AccountActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AccountActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Variable<User>> activeUserProvider, Provider<Validation> validationProvider,
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new AccountActivity_MembersInjector(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, analyticsManagerProvider, activeUserProvider, validationProvider, activeProfileProvider, preferenceRepositoryProvider);
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    // Helper writes run before the activity's own fields. Because each get() precedes its own
    // write, an exception from a provider leaves the earlier fields set and the later ones
    // untouched.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    // The util repository and force-login holder are set by
    // AbsNetworkAwareActivity_MembersInjector; this class has no setter for either.
    AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
    // A null returned by a provider is stored unchanged; a null instance throws
    // NullPointerException in these setters.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectValidation(instance, validationProvider.get());
    injectActiveProfile(instance, activeProfileProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
  }

  /**
   * Public and static so another injector can set the field without building this class; the
   * target field must stay visible to this package.
   */
  public static void injectAnalyticsManager(AccountActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * The activity gets whichever Variable holder the provider returns. Whether it is the same
   * holder SettingFragment receives depends on the binding's scope, not on these setters.
   */
  public static void injectActiveUser(AccountActivity instance, Variable<User> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectValidation(AccountActivity instance, Validation validation) {
    instance.validation = validation;
  }

  public static void injectActiveProfile(AccountActivity instance, Variable<Profile> activeProfile) {
    instance.activeProfile = activeProfile;
  }

  /**
   * This is the last setter injectMembers calls; once it runs, all nine fields are set.
   */
  public static void injectPreferenceRepository(AccountActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }
}

/*
 * Fills the dependency fields of a VerificationActivity from eight providers, one call to each
 * provider's get per injection. The Android injector and the view model go through the base
 * activity helpers, and the utility repository and force-login holder go through the network-aware
 * base activity helpers. The active user, preference repository, active profile and language
 * manager are then written into the activity's own fields through the static methods of this
 * class. The providers are fixed at construction, and injectMembers can then be run on any number
 * of instances. Each run reads the providers again rather than reusing values from an earlier run.
 */
package com.melremex.vxstream.mobile.view.verify;

import com.melremex.vxstream.common.lang.LanguageManager;
import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.vxstream.mobile.wm.VerificationActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class VerificationActivity_MembersInjector implements MembersInjector<VerificationActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<VerificationActivityViewModel> viewModelProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<Variable<ForceLogin>> forceloginProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<Variable<Profile>> activeProfileProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  /**
   * Stores the providers without calling them. The parameter order is the order create uses and
   * the order injectMembers later reads them in.
   */
  public VerificationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<VerificationActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<LanguageManager> languageManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.forceloginProvider = forceloginProvider;
    this.activeUserProvider = activeUserProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.activeProfileProvider = activeProfileProvider;
    this.languageManagerProvider = languageManagerProvider;
  }

  /**
   * Static factory that hands its arguments unchanged and in the same order to the constructor.
   */
  public static MembersInjector<VerificationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<VerificationActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<LanguageManager> languageManagerProvider) {
    return new VerificationActivity_MembersInjector(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, activeUserProvider, preferenceRepositoryProvider, activeProfileProvider, languageManagerProvider);
  }

  @Override
  public void injectMembers(VerificationActivity instance) {
    // Base-class fields are set before the activity's own. Each value is fetched just before it is
    // assigned, so an exception from, say, the preference repository provider leaves the first
    // five fields set and the last three unset.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    // These two targets are declared on the network-aware base activity, so that class's helpers
    // do the assignment.
    AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
    // The remaining four fields belong to VerificationActivity itself and are assigned through the
    // static methods below.
    injectActiveUser(instance, activeUserProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectActiveProfile(instance, activeProfileProvider.get());
    injectLanguageManager(instance, languageManagerProvider.get());
  }

  /**
   * Direct assignment with no null check. It works only because the field is not private and the
   * activity sits in this package.
   */
  public static void injectActiveUser(VerificationActivity instance, Variable<User> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectPreferenceRepository(VerificationActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  /**
   * The active profile is stored the same way as the active user, each through its own provider,
   * so the two values are fetched independently of each other.
   */
  public static void injectActiveProfile(VerificationActivity instance,
      Variable<Profile> activeProfile) {
    instance.activeProfile = activeProfile;
  }

  public static void injectLanguageManager(VerificationActivity instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }
}

/*
 * Fills the fields of an AccountDeleteConfirmFragment from seven Providers kept since
 * construction. injectMembers asks each provider once. It passes three values to base-class
 * setters: the Android injector to the support-fragment base, and the view model and a
 * Fragment-typed dispatching injector to the MVI fragment base. The remaining four values, the
 * user and profile variables, the preference repository and the analytics manager, go through this
 * class's static setters. No result is checked for null, and a provider that throws stops
 * injection at that line.
 */
package com.melremex.vxstream.mobile.view.helps.accountDelete;

import androidx.fragment.app.Fragment;

import com.melremex.vxstream.common.analytics.AnalyticsManager;
import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.wm.AccountDeleteConfirmViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;

public final class AccountDeleteConfirmFragment_MembersInjector implements MembersInjector<AccountDeleteConfirmFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AccountDeleteConfirmViewModel> viewModelProvider;

  /**
   * A second dispatching injector, typed to Fragment rather than Object. It is stored in the MVI
   * fragment base, separate from the one in androidInjectorProvider.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<Variable<Profile>> activeProfileProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Stores all seven providers without calling them. The two dispatching-injector providers differ
   * only in their type argument, Object against Fragment, which is what keeps them from being
   * confused.
   */
  public AccountDeleteConfirmFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AccountDeleteConfirmViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.activeUserProvider = activeUserProvider;
    this.activeProfileProvider = activeProfileProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<AccountDeleteConfirmFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AccountDeleteConfirmViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Forwards all seven providers in the constructor's order and returns the interface type.
    return new AccountDeleteConfirmFragment_MembersInjector(androidInjectorProvider, viewModelProvider, supportFragmentInjectorProvider, activeUserProvider, activeProfileProvider, preferenceRepositoryProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(AccountDeleteConfirmFragment instance) {
    // Both base-class setter groups run before any fragment-level field is written.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    // Sets the Fragment-typed injector through the MVI base's own setter, not through this class.
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    // From here on, each value goes into a field declared on the fragment itself. If get() throws
    // at any of these lines, the fields after it keep their previous values.
    injectActiveUser(instance, activeUserProvider.get());
    injectActiveProfile(instance, activeProfileProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectActiveUser(AccountDeleteConfirmFragment instance,
      Variable<User> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectActiveProfile(AccountDeleteConfirmFragment instance,
      Variable<Profile> activeProfile) {
    instance.activeProfile = activeProfile;
  }

  /**
   * Assigns the field directly, so preferenceRepository cannot be private. The setter can be used
   * alone with any instance, null included.
   */
  public static void injectPreferenceRepository(AccountDeleteConfirmFragment instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectAnalyticsManager(AccountDeleteConfirmFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}

/*
 * Fills seven injectable fields of a SuperAppSettingsFragment. It sets the three that the other
 * settings fragments here receive: the general injector, the child-fragment injector and the
 * view-model factory. It also sets an active-profile holder, a Validation, an active-user holder
 * and a PreferenceRepository. injectMembers resolves each provider once per call and writes the
 * base-class fields first, then the fragment's own four in field order.
 */
package com.melremex.vxstream.mobile.mvvm.settings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.common.validation.Validation;
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SuperAppSettingsFragment_MembersInjector implements MembersInjector<SuperAppSettingsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Provides a Variable that wraps a Profile, so the fragment receives the Variable holder rather
   * than a Profile value.
   */
  private final Provider<Variable<Profile>> activeProfileProvider;

  private final Provider<Validation> validationProvider;

  /**
   * Follows the same pattern for the current User.
   */
  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * The parameter order must match create and the field list. The two Variable providers differ
   * only in their type argument, so mixing up Profile and User is caught at compile time.
   */
  public SuperAppSettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<Validation> validationProvider, Provider<Variable<User>> activeUserProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.activeProfileProvider = activeProfileProvider;
    this.validationProvider = validationProvider;
    this.activeUserProvider = activeUserProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  public static MembersInjector<SuperAppSettingsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<Validation> validationProvider, Provider<Variable<User>> activeUserProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new SuperAppSettingsFragment_MembersInjector(androidInjectorProvider, supportFragmentInjectorProvider, viewModelFactoryProvider, activeProfileProvider, validationProvider, activeUserProvider, preferenceRepositoryProvider);
  }

  /**
   * Makes seven get calls per injection, in field order. A provider that throws stops the sequence
   * and leaves every later field unset.
   */
  @Override
  public void injectMembers(SuperAppSettingsFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseMvvmFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // From here on, the fields belong to SuperAppSettingsFragment itself rather than to its base
    // classes.
    injectActiveProfile(instance, activeProfileProvider.get());
    injectValidation(instance, validationProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
  }

  public static void injectViewModelFactory(SuperAppSettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Each static setter writes one field directly, so activeProfile, validation, activeUser and
   * preferenceRepository must all be reachable from this package.
   */
  public static void injectActiveProfile(SuperAppSettingsFragment instance,
      Variable<Profile> activeProfile) {
    instance.activeProfile = activeProfile;
  }

  public static void injectValidation(SuperAppSettingsFragment instance, Validation validation) {
    instance.validation = validation;
  }

  public static void injectActiveUser(SuperAppSettingsFragment instance,
      Variable<User> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectPreferenceRepository(SuperAppSettingsFragment instance,
      PreferenceRepository preferenceRepository) {
    // The settings and language view-model factories also receive a PreferenceRepository; whether
    // they all share one object depends on how the provider is scoped.
    instance.preferenceRepository = preferenceRepository;
  }
}

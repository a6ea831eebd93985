/*
 * Fills a ProfileListActivity's injected fields from eight Providers, as a Dagger MembersInjector.
 * Each injectMembers call resolves every Provider once, in a fixed order. The Android injector and
 * view model go through the DaggerAppCompatActivity and AbstractActivity injectors, utilRepository
 * and forcelogin through AbsNetworkAwareActivity_MembersInjector, and then the activity's four
 * remaining fields through the static methods here. Those static methods write straight into the
 * activity's fields, so the fields must stay visible to this package.
 */
package com.melremex.vxstream.mobile.view.profile;

import com.melremex.vxstream.common.model.entity.Category;
import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.common.validation.Validation;
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.vxstream.mobile.wm.ProfileListActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import java.util.List;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class ProfileListActivity_MembersInjector implements MembersInjector<ProfileListActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ProfileListActivityViewModel> viewModelProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<Variable<ForceLogin>> forceloginProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * Nested generics: this provider yields one Variable wrapping a List<Category>, not a list of
   * variables.
   */
  private final Provider<Variable<List<Category>>> activeCategoriesProvider;

  private final Provider<Variable<Profile>> activeProfileProvider;

  private final Provider<Validation> validationProvider;

  /**
   * Only stores the eight providers; no dependency is requested until injectMembers runs.
   */
  public ProfileListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProfileListActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<List<Category>>> activeCategoriesProvider,
      Provider<Variable<Profile>> activeProfileProvider, Provider<Validation> validationProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.forceloginProvider = forceloginProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.activeCategoriesProvider = activeCategoriesProvider;
    this.activeProfileProvider = activeProfileProvider;
    this.validationProvider = validationProvider;
  }

  public static MembersInjector<ProfileListActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProfileListActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<List<Category>>> activeCategoriesProvider,
      Provider<Variable<Profile>> activeProfileProvider, Provider<Validation> validationProvider) {
    return new ProfileListActivity_MembersInjector(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, preferenceRepositoryProvider, activeCategoriesProvider, activeProfileProvider, validationProvider);
  }

  @Override
  public void injectMembers(ProfileListActivity instance) {
    // The order matters when a get() throws partway: fields earlier in this sequence are set and
    // later ones are not, so a preferenceRepository failure leaves activeCategories, activeProfile
    // and validation unassigned.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectActiveCategories(instance, activeCategoriesProvider.get());
    injectActiveProfile(instance, activeProfileProvider.get());
    injectValidation(instance, validationProvider.get());
  }

  public static void injectPreferenceRepository(ProfileListActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  /**
   * Stores the Variable<List<Category>> reference unchanged, so the activity holds whatever object
   * the provider returned.
   */
  public static void injectActiveCategories(ProfileListActivity instance,
      Variable<List<Category>> activeCategories) {
    instance.activeCategories = activeCategories;
  }

  public static void injectActiveProfile(ProfileListActivity instance,
      Variable<Profile> activeProfile) {
    instance.activeProfile = activeProfile;
  }

  /**
   * Like the other static setters, this is a direct write that replaces any earlier Validation on
   * the instance; a null instance throws NullPointerException.
   */
  public static void injectValidation(ProfileListActivity instance, Validation validation) {
    instance.validation = validation;
  }
}

/*
 * Sets the five dependencies a MenuBottomSheetFragment needs: the android injector it inherits
 * from BaseBottomSheetFragment, holders for the active profile and user, the preference repository
 * and the ViewModel factory. The constructor, or create, only stores one provider per dependency
 * and fetches nothing. When injectMembers runs, it asks each provider for a value and writes the
 * value into the fragment's fields, either directly or through the base class's injector.
 */
package com.melremex.vxstream.mobile.mvvm.superApp.menuBottomSheet;

import androidx.lifecycle.ViewModelProvider;

import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.mvvm.superApp.base.BaseBottomSheetFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MenuBottomSheetFragment_MembersInjector implements MembersInjector<MenuBottomSheetFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * The fragment receives the Variable holder itself, not a Profile, so reading the current
   * profile is left to the fragment.
   */
  private final Provider<Variable<Profile>> activeProfileProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MenuBottomSheetFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activeProfileProvider = activeProfileProvider;
    this.activeUserProvider = activeUserProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MenuBottomSheetFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MenuBottomSheetFragment_MembersInjector(androidInjectorProvider, activeProfileProvider, activeUserProvider, preferenceRepositoryProvider, viewModelFactoryProvider);
  }

  /**
   * The inherited field is written first, through the base class's injector, and this class's own
   * fields follow in constructor order. Each call asks every provider again, so a second call
   * replaces all five fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(MenuBottomSheetFragment instance) {
    // The androidInjector field belongs to the base fragment in another package, so this line
    // delegates to that package's static setter instead of assigning the field here.
    BaseBottomSheetFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectActiveProfile(instance, activeProfileProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static setters like this one let other code, including injectors of subclasses, fill a single
   * field. They assign without any null check.
   */
  public static void injectActiveProfile(MenuBottomSheetFragment instance,
      Variable<Profile> activeProfile) {
    instance.activeProfile = activeProfile;
  }

  public static void injectActiveUser(MenuBottomSheetFragment instance, Variable<User> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectPreferenceRepository(MenuBottomSheetFragment instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectViewModelFactory(MenuBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

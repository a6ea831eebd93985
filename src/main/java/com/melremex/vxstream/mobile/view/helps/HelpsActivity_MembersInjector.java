/*
 * Fills the fields of a HelpsActivity from four Providers kept since construction. injectMembers
 * asks each provider once. The Android injector and view model go through the base-activity
 * setters, then the active user and active profile go through the two static setters here. Because
 * the providers are kept, the same injector can fill any number of activities, and nothing
 * returned is checked for null.
 */
package com.melremex.vxstream.mobile.view.helps;

import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.wm.HelpSettingActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class HelpsActivity_MembersInjector implements MembersInjector<HelpsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HelpSettingActivityViewModel> viewModelProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<Variable<Profile>> activeProfileProvider;

  public HelpsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HelpSettingActivityViewModel> viewModelProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<Variable<Profile>> activeProfileProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.activeUserProvider = activeUserProvider;
    this.activeProfileProvider = activeProfileProvider;
  }

  public static MembersInjector<HelpsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HelpSettingActivityViewModel> viewModelProvider,
      Provider<Variable<User>> activeUserProvider, Provider<Variable<Profile>> activeProfileProvider) {
    // Static factory that passes its arguments to the constructor in the same order and returns
    // the interface type.
    return new HelpsActivity_MembersInjector(androidInjectorProvider, viewModelProvider,
        activeUserProvider, activeProfileProvider);
  }

  @Override
  public void injectMembers(HelpsActivity instance) {
    // Base-class fields first, then the activity's own, so inherited state is complete before
    // activeUser is written.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    // A throwing provider on this line leaves activeProfile untouched for this call.
    injectActiveUser(instance, activeUserProvider.get());
    injectActiveProfile(instance, activeProfileProvider.get());
  }

  /**
   * Static and public, so a single field can be set without building the injector; the field
   * cannot be private.
   */
  public static void injectActiveUser(HelpsActivity instance, Variable<User> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectActiveProfile(HelpsActivity instance, Variable<Profile> activeProfile) {
    instance.activeProfile = activeProfile;
  }
}

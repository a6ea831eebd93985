/*
 * Fills the dependency fields of a PlanFragment from six providers. The Android injector, the view
 * model and the support fragment injector are set through the helpers of the fragment's base
 * classes. The active user, language manager and config manager are written straight into fields
 * of the fragment itself. A caller builds the injector once with create or the constructor and
 * then calls injectMembers on each fragment instance; the static inject methods can also set a
 * single field on their own.
 */
package com.melremex.vxstream.mobile.view.subscriptions.PlanFragments;

import androidx.fragment.app.Fragment;

import com.melremex.vxstream.common.lang.LanguageManager;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.config.ConfigManager;
import com.melremex.vxstream.mobile.wm.SubscriptionPlanFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;

public final class PlanFragment_MembersInjector implements MembersInjector<PlanFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscriptionPlanFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is resolved here; a null or
   * failing provider shows up only later, when injectMembers calls get on it.
   */
  public PlanFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionPlanFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.activeUserProvider = activeUserProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Static factory that forwards its arguments to the constructor in the same order and returns
   * the result typed as the MembersInjector interface.
   */
  public static MembersInjector<PlanFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionPlanFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new PlanFragment_MembersInjector(androidInjectorProvider, viewModelProvider, supportFragmentInjectorProvider, activeUserProvider, languageManagerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(PlanFragment instance) {
    // Base-class fields come first, then this class's own three fields. Each get() runs just
    // before its setter, so an exception from the fourth provider leaves the first three fields
    // set and the last three unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    // These fields are declared on PlanFragment itself rather than on a base class, so they go
    // through the static methods of this class.
    injectActiveUser(instance, activeUserProvider.get());
    injectLanguageManager(instance, languageManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  /**
   * A plain field write with no null check. It compiles only because the field is not private and
   * PlanFragment is in this package, so making the field private breaks this method.
   */
  public static void injectActiveUser(PlanFragment instance, Variable<User> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectLanguageManager(PlanFragment instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }

  public static void injectConfigManager(PlanFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}

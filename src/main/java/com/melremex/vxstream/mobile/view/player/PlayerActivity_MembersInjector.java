/*
 * Fills eight dependency members of a PlayerActivity from providers stored at construction.
 * injectMembers works in a fixed order. It sets the android injector and view model through the
 * helpers of the activity's parent types, then six members the activity declares itself: player
 * analytics, preference repository, active user holder, continue event, analytics manager and
 * validation. Each of those six has a public static method that makes one assignment, so a caller
 * can set a member without a provider. Providers are read only inside injectMembers, never by the
 * constructor or create.
 */
package com.melremex.vxstream.mobile.view.player;

import com.melremex.vxstream.common.analytics.AnalyticsManager;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.common.validation.Validation;
import com.melremex.vxstream.mobile.common.cw.ContinueEvent;
import com.melremex.vxstream.mobile.common.player.PlayerAnalytics;
import com.melremex.vxstream.mobile.wm.PlayerActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PlayerActivityViewModel> viewModelProvider;

  private final Provider<PlayerAnalytics> playerAnalyticsProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * This provider yields a Variable<User> holder. That holder object, not a User, is what
   * injectActiveUser stores on the activity.
   */
  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<ContinueEvent> continueEventProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Validation> validationProvider;

  /**
   * Only keeps references to the providers. It does not call get, so building this object resolves
   * no dependency and runs no check.
   */
  public PlayerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PlayerActivityViewModel> viewModelProvider,
      Provider<PlayerAnalytics> playerAnalyticsProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<ContinueEvent> continueEventProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Validation> validationProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.playerAnalyticsProvider = playerAnalyticsProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.activeUserProvider = activeUserProvider;
    this.continueEventProvider = continueEventProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.validationProvider = validationProvider;
  }

  /**
   * Passes its eight arguments straight to the constructor in the same order. Swapping two
   * providers of the same declared type would not be caught by the compiler, but the types here
   * all differ.
   */
  public static MembersInjector<PlayerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PlayerActivityViewModel> viewModelProvider,
      Provider<PlayerAnalytics> playerAnalyticsProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<ContinueEvent> continueEventProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Validation> validationProvider) {
    return new PlayerActivity_MembersInjector(androidInjectorProvider, viewModelProvider, playerAnalyticsProvider, preferenceRepositoryProvider, activeUserProvider, continueEventProvider, analyticsManagerProvider, validationProvider);
  }

  @Override
  public void injectMembers(PlayerActivity instance) {
    // Members that come from the parent types are set before the activity's own fields. Each get
    // runs once per injectMembers call, and an exception from any provider stops the sequence,
    // leaving the activity partly injected.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectPlayerAnalytics(instance, playerAnalyticsProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    // Receives whatever object the provider returns for Variable<User>, so the activity and other
    // holders of that object see the same holder.
    injectActiveUser(instance, activeUserProvider.get());
    injectContinueEvent(instance, continueEventProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectValidation(instance, validationProvider.get());
  }

  /**
   * Direct field writes like this one require playerAnalytics and the other targets on
   * PlayerActivity to be reachable from this package. Each call replaces the previous value.
   */
  public static void injectPlayerAnalytics(PlayerActivity instance, PlayerAnalytics playerAnalytics) {
    instance.playerAnalytics = playerAnalytics;
  }

  public static void injectPreferenceRepository(PlayerActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectActiveUser(PlayerActivity instance, Variable<User> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectContinueEvent(PlayerActivity instance, ContinueEvent continueEvent) {
    instance.continueEvent = continueEvent;
  }

  public static void injectAnalyticsManager(PlayerActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * validation is the last member injectMembers sets, so the activity has it only once every
   * earlier provider has returned.
   */
  public static void injectValidation(PlayerActivity instance, Validation validation) {
    instance.validation = validation;
  }
}

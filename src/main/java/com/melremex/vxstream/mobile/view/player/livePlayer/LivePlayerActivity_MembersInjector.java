/*
 * Fills a LivePlayerActivity's injected fields from eight Providers, as a Dagger MembersInjector.
 * The constructor, or the static create factory, stores one Provider per dependency, and
 * injectMembers then calls get() on each Provider in turn and writes the result into the instance.
 * The Android injector and the view model are set first, through the DaggerAppCompatActivity and
 * AbstractActivity injectors. The activity's remaining six fields follow, through the static
 * inject methods here, and each of those methods can also be called alone to set one field.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer;

import com.melremex.vxstream.common.analytics.AnalyticsManager;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.common.validation.Validation;
import com.melremex.vxstream.mobile.common.cw.ContinueEvent;
import com.melremex.vxstream.mobile.common.player.PlayerAnalytics;
import com.melremex.vxstream.mobile.wm.PlayerLiveActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class LivePlayerActivity_MembersInjector implements MembersInjector<LivePlayerActivity> {
  /**
   * Providers are kept instead of resolved values, so every injectMembers call asks each Provider
   * again through get().
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PlayerLiveActivityViewModel> viewModelProvider;

  private final Provider<PlayerAnalytics> playerAnalyticsProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<ContinueEvent> continueEventProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Validation> validationProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs, so a dependency that
   * cannot be built yet does not fail here.
   */
  public LivePlayerActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PlayerLiveActivityViewModel> viewModelProvider,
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
   * Static factory that does the same as the constructor, passing every argument straight through
   * in the same order.
   */
  public static MembersInjector<LivePlayerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PlayerLiveActivityViewModel> viewModelProvider,
      Provider<PlayerAnalytics> playerAnalyticsProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<ContinueEvent> continueEventProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Validation> validationProvider) {
    return new LivePlayerActivity_MembersInjector(androidInjectorProvider, viewModelProvider, playerAnalyticsProvider, preferenceRepositoryProvider, activeUserProvider, continueEventProvider, analyticsManagerProvider, validationProvider);
  }

  @Override
  public void injectMembers(LivePlayerActivity instance) {
    // Inherited fields come first: the Android injector, then the view model. If any get() throws,
    // the fields assigned before it stay set and the later ones keep their prior values.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectPlayerAnalytics(instance, playerAnalyticsProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectContinueEvent(instance, continueEventProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectValidation(instance, validationProvider.get());
  }

  /**
   * Writes the field directly, so LivePlayerActivity.playerAnalytics must stay visible to this
   * package for this class to compile; a null instance throws NullPointerException here.
   */
  public static void injectPlayerAnalytics(LivePlayerActivity instance,
      PlayerAnalytics playerAnalytics) {
    instance.playerAnalytics = playerAnalytics;
  }

  public static void injectPreferenceRepository(LivePlayerActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  /**
   * Stores the Variable<User> reference as received, without wrapping, so the activity reads
   * whatever object the provider returned.
   */
  public static void injectActiveUser(LivePlayerActivity instance, Variable<User> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectContinueEvent(LivePlayerActivity instance, ContinueEvent continueEvent) {
    instance.continueEvent = continueEvent;
  }

  public static void injectAnalyticsManager(LivePlayerActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectValidation(LivePlayerActivity instance, Validation validation) {
    instance.validation = validation;
  }
}

/*
 * Fills the dependency fields of a WelcomeActivity from ten providers held since construction.
 * injectMembers asks each provider once, in a fixed order. It first sets the two members declared
 * by the activity's base classes, through their own injector helpers. It then sets the eight
 * fields of WelcomeActivity itself, through the static inject methods below. Each static method
 * writes one field by direct assignment, so WelcomeActivity's fields must be visible within this
 * package.
 */
package com.melremex.vxstream.mobile.view.welcome;

import com.melremex.vxstream.common.analytics.AnalyticsManager;
import com.melremex.vxstream.common.model.entity.DeepLink;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.model.entity.Welcome;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.common.validation.Validation;
import com.melremex.vxstream.mobile.common.config.ConfigManager;
import com.melremex.vxstream.mobile.view.adapter.welcome.WelcomeAdapter;
import com.melremex.vxstream.mobile.wm.WelcomeActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

/**
 * Holds only providers, not values, so one injector can serve many activity instances, and each
 * injectMembers call pulls values from the providers again.
 */
public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  /**
   * Its value goes to the DaggerAppCompatActivity base class, not to a WelcomeActivity field.
   */
  private final Provider<DispatchingAndroidInjector<java.lang.Object>> androidInjectorProvider;

  /**
   * Its value goes to the AbstractActivity base class through that class's own injector helper.
   */
  private final Provider<WelcomeActivityViewModel> viewModelProvider;

  private final Provider<ObservableList<Welcome>> dataSetProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<WelcomeAdapter> welcomeAdapterProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<Validation> validationProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Variable<DeepLink>> deepLinkProvider;

  /**
   * Only stores the providers; none is called until injectMembers runs.
   */
  public WelcomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<java.lang.Object>> androidInjectorProvider,
      Provider<WelcomeActivityViewModel> viewModelProvider,
      Provider<ObservableList<Welcome>> dataSetProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<WelcomeAdapter> welcomeAdapterProvider,
      Provider<ConfigManager> configManagerProvider, Provider<Validation> validationProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Variable<DeepLink>> deepLinkProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.dataSetProvider = dataSetProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.activeUserProvider = activeUserProvider;
    this.welcomeAdapterProvider = welcomeAdapterProvider;
    this.configManagerProvider = configManagerProvider;
    this.validationProvider = validationProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.deepLinkProvider = deepLinkProvider;
  }

  /**
   * Static entry point that forwards the ten providers unchanged to the constructor, in the same
   * parameter order.
   */
  public static MembersInjector<WelcomeActivity> create(
      Provider<DispatchingAndroidInjector<java.lang.Object>> androidInjectorProvider,
      Provider<WelcomeActivityViewModel> viewModelProvider,
      Provider<ObservableList<Welcome>> dataSetProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<WelcomeAdapter> welcomeAdapterProvider,
      Provider<ConfigManager> configManagerProvider, Provider<Validation> validationProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Variable<DeepLink>> deepLinkProvider) {
    return new WelcomeActivity_MembersInjector(androidInjectorProvider, viewModelProvider, dataSetProvider, preferenceRepositoryProvider, activeUserProvider, welcomeAdapterProvider, configManagerProvider, validationProvider, analyticsManagerProvider, deepLinkProvider);
  }

  /**
   * If any provider throws, injection stops there: fields already written stay set, and the later
   * ones keep their previous values.
   */
  @Override
  public void injectMembers(WelcomeActivity instance) {
    // Base-class members are set first, so the order runs from the superclasses down to
    // WelcomeActivity's own fields.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    // The remaining eight fields follow the constructor's parameter order; none reads another
    // here, so their order matters only when a provider throws.
    injectDataSet(instance, dataSetProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectWelcomeAdapter(instance, welcomeAdapterProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectValidation(instance, validationProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectDeepLink(instance, deepLinkProvider.get());
  }

  /**
   * Stores the list as given, with no null check or copy, so the activity shares whatever list
   * object the provider handed out.
   */
  public static void injectDataSet(WelcomeActivity instance, ObservableList<Welcome> dataSet) {
    instance.dataSet = dataSet;
  }

  public static void injectPreferenceRepository(WelcomeActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  /**
   * Like every static inject method here, it overwrites the field unconditionally, so calling it
   * after injectMembers replaces the injected value.
   */
  public static void injectActiveUser(WelcomeActivity instance, Variable<User> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectWelcomeAdapter(WelcomeActivity instance,
      WelcomeAdapter welcomeAdapter) {
    instance.welcomeAdapter = welcomeAdapter;
  }

  public static void injectConfigManager(WelcomeActivity instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectValidation(WelcomeActivity instance, Validation validation) {
    instance.validation = validation;
  }

  public static void injectAnalyticsManager(WelcomeActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectDeepLink(WelcomeActivity instance, Variable<DeepLink> deepLink) {
    instance.deepLink = deepLink;
  }
}

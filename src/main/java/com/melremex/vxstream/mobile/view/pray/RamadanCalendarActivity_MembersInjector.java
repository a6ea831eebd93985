/*
 * Sets the injectable fields of a RamadanCalendarActivity from six providers stored at
 * construction. injectMembers resolves each provider once per call and routes the Android
 * injector, view model, utility repository and force-login variable through the member injectors
 * of DaggerAppCompatActivity, AbstractActivity and AbsNetworkAwareActivity. It then assigns
 * preferenceRepository and analyticsManager through the two static helpers of this class.
 */
package com.melremex.vxstream.mobile.view.pray;

import com.melremex.vxstream.common.analytics.AnalyticsManager;
import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.vxstream.mobile.wm.RamadanCalendarActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class RamadanCalendarActivity_MembersInjector implements MembersInjector<RamadanCalendarActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RamadanCalendarActivityViewModel> viewModelProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<Variable<ForceLogin>> forceloginProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The six providers are kept as given, in the same order that create forwards them.
   */
  public RamadanCalendarActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RamadanCalendarActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.forceloginProvider = forceloginProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Factory form of the constructor; nothing is resolved from the providers until injectMembers
   * runs.
   */
  public static MembersInjector<RamadanCalendarActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RamadanCalendarActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RamadanCalendarActivity_MembersInjector(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, preferenceRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * The order runs from the shared injectors to this activity's own two fields. Each get() is
   * called once per injection, so whether an instance is fresh or shared depends on the binding's
   * scope, and an exception stops the remaining assignments.
   */
  @Override
  public void injectMembers(RamadanCalendarActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Assigns preferenceRepository directly, which requires the field to be reachable from this
   * package; null is stored without a check.
   */
  public static void injectPreferenceRepository(RamadanCalendarActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  /**
   * Same direct assignment for analyticsManager; callers can use it alone to set one field without
   * building a whole injector.
   */
  public static void injectAnalyticsManager(RamadanCalendarActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}

/*
 * Sets the injectable fields of a PrayCompassActivity from five providers given at construction.
 * injectMembers asks each provider for a value and passes the values on in a fixed order. The
 * Android injector, view model, utility repository and force-login variable go through the member
 * injectors of DaggerAppCompatActivity, AbstractActivity and AbsNetworkAwareActivity, and
 * analyticsManager is set last by this class's own static helper.
 */
package com.melremex.vxstream.mobile.view.pray;

import com.melremex.vxstream.common.analytics.AnalyticsManager;
import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.vxstream.mobile.wm.PrayCompassViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class PrayCompassActivity_MembersInjector implements MembersInjector<PrayCompassActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PrayCompassViewModel> viewModelProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<Variable<ForceLogin>> forceloginProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Providers are only stored here; none is called until injectMembers, so a binding that cannot
   * be built fails at injection time rather than at construction.
   */
  public PrayCompassActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PrayCompassViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.forceloginProvider = forceloginProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<PrayCompassActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PrayCompassViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PrayCompassActivity_MembersInjector(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, analyticsManagerProvider);
  }

  /**
   * Every call fetches one value from each provider; whether that is a new object or a shared one
   * depends on the binding's scope. If a get() throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(PrayCompassActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Writes the field directly with no null check, so the field must be visible from this package
   * and a null argument is stored as is.
   */
  public static void injectAnalyticsManager(PrayCompassActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}

/*
 * Injects a ChangePlanActivity, whose view model type is SubscriptionChangePlanViewModel, with
 * seven dependencies held as providers. injectMembers calls get on each provider in turn and
 * stores the result. Four values go into base-class fields through the base injectors' static
 * helpers, then analyticsManager, activeUser and billingManager are set through this class's own
 * static setters. Those setters can also be called alone to set one field on an existing activity.
 */
package com.melremex.vxstream.mobile.view.subscriptions;

import com.melremex.vxstream.common.analytics.AnalyticsManager;
import com.melremex.vxstream.common.billing.BillingManager;
import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.vxstream.mobile.wm.SubscriptionChangePlanViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class ChangePlanActivity_MembersInjector
    implements MembersInjector<ChangePlanActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscriptionChangePlanViewModel> viewModelProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<Variable<ForceLogin>> forceloginProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<BillingManager> billingManagerProvider;

  /**
   * Keeps the seven providers without checking them. A null one only fails when injectMembers
   * calls get on it.
   */
  public ChangePlanActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionChangePlanViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<BillingManager> billingManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.forceloginProvider = forceloginProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.activeUserProvider = activeUserProvider;
    this.billingManagerProvider = billingManagerProvider;
  }

  /**
   * Static factory that hands the seven providers, in constructor order, to a new injector.
   */
  public static MembersInjector<ChangePlanActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionChangePlanViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<BillingManager> billingManagerProvider) {
    return new ChangePlanActivity_MembersInjector(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, analyticsManagerProvider, activeUserProvider, billingManagerProvider);
  }

  @Override
  public void injectMembers(ChangePlanActivity instance) {
    // The Android injector, view model and two network-aware fields are set before the activity's
    // own fields. A provider that throws stops the sequence, leaving the remaining fields unset.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
    // The remaining three fields belong to ChangePlanActivity itself and are set in
    // constructor-parameter order.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectBillingManager(instance, billingManagerProvider.get());
  }

  /**
   * Assigns the field directly, so it must be visible from this package; a null instance throws
   * NullPointerException.
   */
  public static void injectAnalyticsManager(ChangePlanActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Stores the Variable holder the provider returned, not the User inside it.
   */
  public static void injectActiveUser(ChangePlanActivity instance, Variable<User> activeUser) {
    instance.activeUser = activeUser;
  }

  /**
   * billingManager is the last field set, so it is the one most likely to remain unset when an
   * earlier provider fails.
   */
  public static void injectBillingManager(ChangePlanActivity instance,
      BillingManager billingManager) {
    instance.billingManager = billingManager;
  }
}

/*
 * Fills the dependency fields of a SubscriptionPlansActivity from eight providers in a fixed
 * order. The Android injector and the view model come first, then the utility repository and
 * force-login holder that live on the network-aware base activity. Last come the analytics
 * manager, active user, billing manager and validation fields of the activity itself. create and
 * the constructor only store the providers, and injectMembers is the one place where each is asked
 * for a value and written into the given instance. The static inject methods let a caller set one
 * of the activity's own fields without a full injection.
 */
package com.melremex.vxstream.mobile.view.subscriptions;

import com.melremex.vxstream.common.analytics.AnalyticsManager;
import com.melremex.vxstream.common.billing.BillingManager;
import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.common.validation.Validation;
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.vxstream.mobile.wm.SubscriptionsActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class SubscriptionPlansActivity_MembersInjector implements MembersInjector<SubscriptionPlansActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscriptionsActivityViewModel> viewModelProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<Variable<ForceLogin>> forceloginProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<Validation> validationProvider;

  /**
   * Keeps the eight providers exactly as given and checks none for null; a bad provider only fails
   * when injectMembers calls get on it.
   */
  public SubscriptionPlansActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Variable<User>> activeUserProvider, Provider<BillingManager> billingManagerProvider,
      Provider<Validation> validationProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.forceloginProvider = forceloginProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.activeUserProvider = activeUserProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.validationProvider = validationProvider;
  }

  /**
   * Forwards to the constructor with the arguments in the same order, so the parameter order here
   * must stay in step with the constructor's.
   */
  public static MembersInjector<SubscriptionPlansActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Variable<User>> activeUserProvider, Provider<BillingManager> billingManagerProvider,
      Provider<Validation> validationProvider) {
    return new SubscriptionPlansActivity_MembersInjector(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, analyticsManagerProvider, activeUserProvider, billingManagerProvider, validationProvider);
  }

  @Override
  public void injectMembers(SubscriptionPlansActivity instance) {
    // Each provider is asked for its value right before that value is stored. A provider that
    // throws stops injection at that point, leaving earlier fields filled and later ones at their
    // previous values.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    // The utility repository and force-login holder are fields of the network-aware base activity,
    // so they are set through that base class's own helpers and not through methods of this class.
    AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
    // From here on the targets are fields declared on SubscriptionPlansActivity, set through the
    // static methods below.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectBillingManager(instance, billingManagerProvider.get());
    injectValidation(instance, validationProvider.get());
  }

  /**
   * Direct field assignment with no checks. It needs the target field to be visible from this
   * package, so it cannot be private.
   */
  public static void injectAnalyticsManager(SubscriptionPlansActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectActiveUser(SubscriptionPlansActivity instance,
      Variable<User> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectBillingManager(SubscriptionPlansActivity instance,
      BillingManager billingManager) {
    instance.billingManager = billingManager;
  }

  /**
   * Same direct write for the validation field; a null value from the provider is stored as is.
   */
  public static void injectValidation(SubscriptionPlansActivity instance, Validation validation) {
    instance.validation = validation;
  }
}

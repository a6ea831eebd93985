/*
 * Injects a PaymentMethodActivity, whose view model type is
 * SubscriptionPaymentMethodFragmentViewModel, with seven dependencies held as providers. Apart
 * from the view model type, the provider set and call order match the change-plan injector.
 * injectMembers fetches each value with get and assigns it: four base-class fields through the
 * base injectors' static helpers, then analyticsManager, activeUser and billingManager through the
 * static setters declared here. The setters also work on their own for setting a single field.
 */
package com.melremex.vxstream.mobile.view.subscriptions;

import com.melremex.vxstream.common.analytics.AnalyticsManager;
import com.melremex.vxstream.common.billing.BillingManager;
import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.vxstream.mobile.wm.SubscriptionPaymentMethodFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class PaymentMethodActivity_MembersInjector
    implements MembersInjector<PaymentMethodActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscriptionPaymentMethodFragmentViewModel> viewModelProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<Variable<ForceLogin>> forceloginProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<BillingManager> billingManagerProvider;

  /**
   * Stores the seven providers unchecked, so a null provider shows up as a NullPointerException
   * only when injectMembers runs.
   */
  public PaymentMethodActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionPaymentMethodFragmentViewModel> viewModelProvider,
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
   * Static factory that forwards the seven providers unchanged, in constructor order, to a new
   * injector.
   */
  public static MembersInjector<PaymentMethodActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionPaymentMethodFragmentViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<BillingManager> billingManagerProvider) {
    return new PaymentMethodActivity_MembersInjector(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, analyticsManagerProvider, activeUserProvider, billingManagerProvider);
  }

  @Override
  public void injectMembers(PaymentMethodActivity instance) {
    // Base-class fields come first, beginning with the Android injector and the view model. If a
    // provider throws, the later fields are never assigned.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
    // From here on, each call sets a field declared on PaymentMethodActivity, in the order the
    // constructor lists them.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectBillingManager(instance, billingManagerProvider.get());
  }

  /**
   * Writes the field directly on the instance, which needs the field to be reachable from this
   * package; a null instance throws NullPointerException.
   */
  public static void injectAnalyticsManager(PaymentMethodActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * The activity receives the Variable holder itself, not a User value taken out of it.
   */
  public static void injectActiveUser(PaymentMethodActivity instance,
      Variable<User> activeUser) {
    instance.activeUser = activeUser;
  }

  /**
   * This is the last assignment injectMembers makes, so billingManager is filled only after every
   * earlier provider has returned.
   */
  public static void injectBillingManager(PaymentMethodActivity instance,
      BillingManager billingManager) {
    instance.billingManager = billingManager;
  }
}

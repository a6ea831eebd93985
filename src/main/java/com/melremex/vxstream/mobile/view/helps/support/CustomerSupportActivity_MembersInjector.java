/*
 * Fills the dependency fields of a CustomerSupportActivity from six providers captured at
 * construction. injectMembers draws one value from each provider and assigns it. The helpers for
 * the base types run first: the Dagger app-compat activity, the MVI abstract activity and the
 * network-aware activity. This class's own helpers then set the support-ticket list and the
 * active-user holder. The injector keeps only its final provider fields, so one instance can fill
 * any number of activities.
 */
package com.melremex.vxstream.mobile.view.helps.support;

import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.model.entity.SupportTicket;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.vxstream.mobile.wm.CustomerSupportActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class CustomerSupportActivity_MembersInjector implements MembersInjector<CustomerSupportActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CustomerSupportActivityViewModel> viewModelProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<Variable<ForceLogin>> forceloginProvider;

  private final Provider<ObservableList<SupportTicket>> dataSetProvider;

  private final Provider<Variable<User>> activeUserProvider;

  /**
   * Stores each provider without calling it, so no value is requested until injectMembers runs and
   * a failing provider only fails then.
   */
  public CustomerSupportActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CustomerSupportActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<ObservableList<SupportTicket>> dataSetProvider,
      Provider<Variable<User>> activeUserProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.forceloginProvider = forceloginProvider;
    this.dataSetProvider = dataSetProvider;
    this.activeUserProvider = activeUserProvider;
  }

  /**
   * Static factory that forwards its six providers to the constructor in the same order; every
   * parameter has a distinct type, so a reordering is caught at compile time.
   */
  public static MembersInjector<CustomerSupportActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CustomerSupportActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<ObservableList<SupportTicket>> dataSetProvider,
      Provider<Variable<User>> activeUserProvider) {
    return new CustomerSupportActivity_MembersInjector(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, dataSetProvider, activeUserProvider);
  }

  @Override
  public void injectMembers(CustomerSupportActivity instance) {
    // Base-type members are assigned before this class's own fields, and each get() is called once
    // per injectMembers call. If a provider returns a new object on every call, each activity gets
    // its own copy.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null list is stored as given; the field
   * cannot be private, because this class sets it from outside.
   */
  public static void injectDataSet(CustomerSupportActivity instance,
      ObservableList<SupportTicket> dataSet) {
    instance.dataSet = dataSet;
  }

  /**
   * Plain assignment like injectDataSet; calling it again replaces the earlier holder reference
   * rather than merging anything.
   */
  public static void injectActiveUser(CustomerSupportActivity instance, Variable<User> activeUser) {
    instance.activeUser = activeUser;
  }
}

/*
 * Fills the dependency fields of a LiveDetailActivity from five providers captured at
 * construction. injectMembers takes one value from each provider and assigns it, first through the
 * helpers of the Dagger app-compat activity, the MVI abstract activity and the network-aware
 * activity. It then uses this class's own helper for the validation object, which is the
 * activity's only extra injected field.
 */
package com.melremex.vxstream.mobile.view.liveDetail;

import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.common.validation.Validation;
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.vxstream.mobile.wm.LiveDetailActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class LiveDetailActivity_MembersInjector implements MembersInjector<LiveDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LiveDetailActivityViewModel> viewModelProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<Variable<ForceLogin>> forceloginProvider;

  private final Provider<Validation> validationProvider;

  /**
   * Keeps the providers unresolved; the first get() happens in injectMembers, once per injected
   * activity.
   */
  public LiveDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LiveDetailActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<Validation> validationProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.forceloginProvider = forceloginProvider;
    this.validationProvider = validationProvider;
  }

  /**
   * Same as calling the constructor; its argument order mirrors the constructor's.
   */
  public static MembersInjector<LiveDetailActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LiveDetailActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<Validation> validationProvider) {
    return new LiveDetailActivity_MembersInjector(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, validationProvider);
  }

  @Override
  public void injectMembers(LiveDetailActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    // The support and payment activity injectors use the same two network-aware helpers, so all
    // three fill the utility repository and force-login holder the same way.
    AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
    injectValidation(instance, validationProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null Validation is stored as given and a repeat call
   * overwrites the earlier reference.
   */
  public static void injectValidation(LiveDetailActivity instance, Validation validation) {
    instance.validation = validation;
  }
}

/*
 * Fills the dependency fields of a CustomPaymentActivity from six providers captured at
 * construction. injectMembers takes one value from each provider. The Dagger app-compat activity,
 * MVI abstract activity and network-aware activity helpers run first, then this class's helpers
 * set the cookie manager and the preference repository. The injector holds only its final provider
 * fields, so one instance can fill any number of activities.
 */
package com.melremex.vxstream.mobile.view.payment.account;

import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.vxstream.mobile.common.net.CustomCookieManager;
import com.melremex.vxstream.mobile.wm.CustomPaymentActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class CustomPaymentActivity_MembersInjector implements MembersInjector<CustomPaymentActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CustomPaymentActivityViewModel> viewModelProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<Variable<ForceLogin>> forceloginProvider;

  private final Provider<CustomCookieManager> cookieManagerProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * Stores providers only and resolves nothing, so construction cannot fail because of a provider.
   */
  public CustomPaymentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CustomPaymentActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<CustomCookieManager> cookieManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.forceloginProvider = forceloginProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  /**
   * Static factory that forwards all six providers to the constructor in the same order.
   */
  public static MembersInjector<CustomPaymentActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CustomPaymentActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<CustomCookieManager> cookieManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new CustomPaymentActivity_MembersInjector(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, cookieManagerProvider, preferenceRepositoryProvider);
  }

  @Override
  public void injectMembers(CustomPaymentActivity instance) {
    // Base-type members come first, then the cookie manager and preference repository, with get()
    // running once per provider on each call. An exception from any provider stops the sequence
    // and leaves the later fields unset.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
    injectCookieManager(instance, cookieManagerProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
  }

  /**
   * Direct field write; the field must be visible from this package, and a null manager is stored
   * without complaint.
   */
  public static void injectCookieManager(CustomPaymentActivity instance,
      CustomCookieManager cookieManager) {
    instance.cookieManager = cookieManager;
  }

  /**
   * Same plain assignment as injectCookieManager; calling it again overwrites the earlier
   * repository reference.
   */
  public static void injectPreferenceRepository(CustomPaymentActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }
}

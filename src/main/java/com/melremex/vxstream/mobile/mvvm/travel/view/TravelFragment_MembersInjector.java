/*
 * Injects six dependencies into a TravelFragment. The two dispatching injectors are set through
 * the DaggerFragment and BaseMvvmFragment injectors; the ViewModel factory, CustomCookieManager,
 * PreferenceRepository and Device are fields the fragment declares itself. The constructor and
 * create only store one provider per dependency. Values are pulled from the providers when
 * injectMembers runs and are copied through the static setters below into the fragment's
 * non-private fields.
 */
package com.melremex.vxstream.mobile.mvvm.travel.view;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.mobile.common.device.Device;
import com.melremex.vxstream.mobile.common.net.CustomCookieManager;
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TravelFragment_MembersInjector implements MembersInjector<TravelFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Provider for the cookie manager. Like the other providers, it is read only inside
   * injectMembers, never at construction.
   */
  private final Provider<CustomCookieManager> cookieManagerProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<Device> deviceProvider;

  public TravelFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CustomCookieManager> cookieManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider, Provider<Device> deviceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.deviceProvider = deviceProvider;
  }

  public static MembersInjector<TravelFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CustomCookieManager> cookieManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider, Provider<Device> deviceProvider) {
    return new TravelFragment_MembersInjector(androidInjectorProvider, supportFragmentInjectorProvider, viewModelFactoryProvider, cookieManagerProvider, preferenceRepositoryProvider, deviceProvider);
  }

  /**
   * The two delegated fields are written first, then the four own fields in constructor order.
   * Each call reads all six providers again, so injecting the same fragment twice overwrites every
   * field with the providers' current results.
   */
  @Override
  public void injectMembers(TravelFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The support-Fragment injector comes from its own provider, distinct from the Object-typed
    // injector set on the line above.
    BaseMvvmFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCookieManager(instance, cookieManagerProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectDevice(instance, deviceProvider.get());
  }

  public static void injectViewModelFactory(TravelFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Like each setter here, this one is static and public, so it can also be called outside
   * injectMembers with a value obtained elsewhere.
   */
  public static void injectCookieManager(TravelFragment instance,
      CustomCookieManager cookieManager) {
    instance.cookieManager = cookieManager;
  }

  public static void injectPreferenceRepository(TravelFragment instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  /**
   * Stores whatever Device the caller supplied, null included, since there is no check before the
   * assignment.
   */
  public static void injectDevice(TravelFragment instance, Device device) {
    instance.device = device;
  }
}

/*
 * Fills the dependency fields of a WeatherFragment after the fragment object exists. The
 * constructor or create keeps six providers, and injectMembers pulls one value from each and
 * assigns it. The two inherited members, the Android injector and the support-fragment injector,
 * are set through the helpers of the parent classes. The four fields declared on WeatherFragment
 * itself are set through the static inject methods below. Nothing is resolved until injectMembers
 * runs, so the fragment's fields stay unset until then.
 */
package com.melremex.vxstream.mobile.mvvm.weather.view;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.mobile.common.locations.LocationManager;
import com.melremex.vxstream.mobile.common.net.CustomCookieManager;
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so a single injector can fill any number of
 * WeatherFragment instances, one injectMembers call each.
 */
public final class WeatherFragment_MembersInjector implements MembersInjector<WeatherFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * The fragment receives a ViewModelProvider.Factory rather than a ready view model, so it builds
   * its own view model through that factory when it needs one.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CustomCookieManager> cookieManagerProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<LocationManager> locationManagerProvider;

  /**
   * Stores the six providers without calling them, so building the injector never creates a
   * dependency.
   */
  public WeatherFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CustomCookieManager> cookieManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<LocationManager> locationManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  /**
   * Same result as the constructor, offered as a static entry point so callers can hold the result
   * as the plain MembersInjector interface.
   */
  public static MembersInjector<WeatherFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CustomCookieManager> cookieManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new WeatherFragment_MembersInjector(androidInjectorProvider, supportFragmentInjectorProvider, viewModelFactoryProvider, cookieManagerProvider, preferenceRepositoryProvider, locationManagerProvider);
  }

  /**
   * Calls get() on each provider exactly once per call, so injecting the same fragment twice asks
   * every provider again and overwrites the earlier values. Whether that gives a fresh object or a
   * shared one depends on how each provider is bound.
   */
  @Override
  public void injectMembers(WeatherFragment instance) {
    // The two inherited fields come first, through the parent classes' own helpers, because those
    // fields belong to the parent types.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseMvvmFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCookieManager(instance, cookieManagerProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
  }

  /**
   * Writes straight to the field, so WeatherFragment.viewModelFactory must not be private. Making
   * it private breaks this assignment at compile time.
   */
  public static void injectViewModelFactory(WeatherFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Like the other three setters, this stores the argument as given, with no check, so a null
   * argument leaves the field null.
   */
  public static void injectCookieManager(WeatherFragment instance,
      CustomCookieManager cookieManager) {
    instance.cookieManager = cookieManager;
  }

  public static void injectPreferenceRepository(WeatherFragment instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectLocationManager(WeatherFragment instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }
}

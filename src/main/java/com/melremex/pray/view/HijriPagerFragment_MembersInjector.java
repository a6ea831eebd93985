/*
 * Sets the injectable members of a HijriPagerFragment in the same way as the Gregorian pager. Four
 * providers are stored at construction and read only inside injectMembers. The DaggerFragment
 * android injector is set first. Then the fragment's own view-model factory, location manager and
 * preference repository follow, each assigned by a static method that writes the field directly.
 */
package com.melremex.pray.view;

import androidx.lifecycle.ViewModelProvider;

import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.mobile.common.locations.LocationManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HijriPagerFragment_MembersInjector implements MembersInjector<HijriPagerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public HijriPagerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  /**
   * Static entry point that only forwards to the constructor; no provider is called here.
   */
  public static MembersInjector<HijriPagerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new HijriPagerFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, locationManagerProvider, preferenceRepositoryProvider);
  }

  @Override
  public void injectMembers(HijriPagerFragment instance) {
    // Each call to injectMembers takes fresh values from all four providers, so injecting the same
    // fragment twice reassigns every field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
  }

  /**
   * This is same-package field access, so renaming or hiding viewModelFactory in
   * HijriPagerFragment breaks this line at compile time.
   */
  public static void injectViewModelFactory(HijriPagerFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLocationManager(HijriPagerFragment instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  /**
   * Stores the argument unchecked; a null is written through unchanged.
   */
  public static void injectPreferenceRepository(HijriPagerFragment instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }
}

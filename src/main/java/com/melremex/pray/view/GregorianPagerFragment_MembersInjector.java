/*
 * Injects a GregorianPagerFragment's members from four providers. injectMembers sets the android
 * injector through the DaggerFragment helper, then writes the view-model factory, location manager
 * and preference repository directly into the fragment's fields. Each provider is asked once per
 * injectMembers call. The static inject methods can also be called on their own to set a single
 * field.
 */
package com.melremex.pray.view;

import androidx.lifecycle.ViewModelProvider;

import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.mobile.common.locations.LocationManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class GregorianPagerFragment_MembersInjector implements MembersInjector<GregorianPagerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * The constructor keeps the providers without calling them, so a provider that fails only
   * surfaces when injectMembers runs.
   */
  public GregorianPagerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  public static MembersInjector<GregorianPagerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new GregorianPagerFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, locationManagerProvider, preferenceRepositoryProvider);
  }

  @Override
  public void injectMembers(GregorianPagerFragment instance) {
    // The DaggerFragment member comes first because superclass fields are filled before those
    // declared by GregorianPagerFragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
  }

  /**
   * Because this is a direct assignment, viewModelFactory must not be private in
   * GregorianPagerFragment; a null argument is stored as is.
   */
  public static void injectViewModelFactory(GregorianPagerFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Overwrites any earlier locationManager value without checking it.
   */
  public static void injectLocationManager(GregorianPagerFragment instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectPreferenceRepository(GregorianPagerFragment instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }
}

/*
 * Fills the injectable fields of a CurrentCalendarPagerFragment after the fragment exists. It
 * holds five providers, and injectMembers asks each one for a value and assigns it. The two
 * dispatching injectors go in first through the injector helpers of the fragment's superclasses.
 * Then come the fragment's own view-model factory, preference repository and location manager. The
 * static inject methods write straight to the fragment's fields, so those fields must stay visible
 * from this package.
 */
package com.melremex.pray.view;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melremex.pray.base.BaseMvvmDialogFragment_MembersInjector;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.mobile.common.locations.LocationManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class CurrentCalendarPagerFragment_MembersInjector implements MembersInjector<CurrentCalendarPagerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Injector for support Fragment children, set through the BaseMvvmDialogFragment helper rather
   * than through a method of this class.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<LocationManager> locationManagerProvider;

  public CurrentCalendarPagerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<LocationManager> locationManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  public static MembersInjector<CurrentCalendarPagerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<LocationManager> locationManagerProvider) {
    // Only wraps the providers; nothing is fetched until injectMembers runs.
    return new CurrentCalendarPagerFragment_MembersInjector(androidInjectorProvider, supportFragmentInjectorProvider, viewModelFactoryProvider, preferenceRepositoryProvider, locationManagerProvider);
  }

  @Override
  public void injectMembers(CurrentCalendarPagerFragment instance) {
    // Superclass members go in before the subclass's own, so the DaggerDialogFragment injector is
    // set first, and every get() here runs once per injection.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseMvvmDialogFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    // These three assignments do not depend on one another; reordering them changes only the order
    // in which the providers are asked.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
  }

  /**
   * A plain field write with no null check; calling it again replaces the earlier value.
   */
  public static void injectViewModelFactory(CurrentCalendarPagerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferenceRepository(CurrentCalendarPagerFragment instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectLocationManager(CurrentCalendarPagerFragment instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }
}

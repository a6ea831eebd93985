/*
 * Fills the dependency fields of a PrayFragment from ten providers held since construction.
 * injectMembers takes one value from each provider per call. The first three values (Android
 * injector, view model, support-fragment injector) go through the helpers of the base fragment
 * classes. The other seven go through the static inject methods below, each of which assigns one
 * field of the fragment directly. Because those setters are static and take the value itself, they
 * can also place a value on a fragment without this injector or its providers.
 */
package com.melremex.pray.view;

import androidx.fragment.app.Fragment;

import com.melremex.pray.common.alarm.AlarmScheduler;
import com.melremex.pray.vm.PrayFragmentViewModel;
import com.melremex.vxstream.common.analytics.AnalyticsManager;
import com.melremex.vxstream.common.lang.LanguageManager;
import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.locations.LocationManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;

public final class PrayFragment_MembersInjector implements MembersInjector<PrayFragment> {
  /**
   * Every provider field is final and set once in the constructor. The constructor does no null
   * checks, so a null provider only fails, with a NullPointerException, when injectMembers calls
   * get() on it.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PrayFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Variable<Profile>> activeProfileProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<AlarmScheduler> schedulerProvider;

  private final Provider<Variable<User>> activeUserProvider;

  public PrayFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PrayFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<AlarmScheduler> schedulerProvider,
      Provider<Variable<User>> activeUserProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.activeProfileProvider = activeProfileProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.activeUserProvider = activeUserProvider;
  }

  /**
   * Builds and returns a new injector on each call. It passes the ten providers to the constructor
   * in the same order and caches nothing.
   */
  public static MembersInjector<PrayFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PrayFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<AlarmScheduler> schedulerProvider,
      Provider<Variable<User>> activeUserProvider) {
    return new PrayFragment_MembersInjector(androidInjectorProvider, viewModelProvider, supportFragmentInjectorProvider, locationManagerProvider, analyticsManagerProvider, activeProfileProvider, preferenceRepositoryProvider, languageManagerProvider, schedulerProvider, activeUserProvider);
  }

  /**
   * Base-class fields are filled before this fragment's own, so androidInjector, viewModel and
   * supportFragmentInjector are already set when locationManager and the rest are assigned. Each
   * provider's get() runs once per call, and injecting the same fragment twice fetches again and
   * overwrites every field. If one get() throws, the fields assigned before it stay set and the
   * later ones keep whatever they held.
   */
  @Override
  public void injectMembers(PrayFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectActiveProfile(instance, activeProfileProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectLanguageManager(instance, languageManagerProvider.get());
    injectScheduler(instance, schedulerProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
  }

  /**
   * Writes the field straight from this package, so the fragment's field must not be private. A
   * null argument is stored as is with no error.
   */
  public static void injectLocationManager(PrayFragment instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectAnalyticsManager(PrayFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectActiveProfile(PrayFragment instance,
      Variable<Profile> activeProfile) {
    instance.activeProfile = activeProfile;
  }

  public static void injectPreferenceRepository(PrayFragment instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectLanguageManager(PrayFragment instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }

  /**
   * The setter is named after the fragment's field, scheduler, not after the AlarmScheduler type.
   * Renaming the field means renaming this method and its call in injectMembers.
   */
  public static void injectScheduler(PrayFragment instance, AlarmScheduler scheduler) {
    instance.scheduler = scheduler;
  }

  /**
   * Plain assignment like the others. This is the last step of injectMembers, so activeUser is set
   * only after every other field.
   */
  public static void injectActiveUser(PrayFragment instance, Variable<User> activeUser) {
    instance.activeUser = activeUser;
  }
}

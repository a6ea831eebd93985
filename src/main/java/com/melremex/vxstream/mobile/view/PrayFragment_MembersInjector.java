/*
 * Injects dependencies into a PrayFragment: it holds one Provider per dependency, and
 * injectMembers pulls a value from each and writes it into the fragment. Values for fields
 * declared on DaggerFragment and AbstractFragment go through those classes' own injectors first,
 * then the five fragment-specific fields are set through the static inject methods here. Those
 * static methods assign package-visible fields directly, so they can also be called on their own
 * to set a single field.
 */
package com.melremex.vxstream.mobile.view;

import androidx.fragment.app.Fragment;

import com.melremex.vxstream.common.analytics.AnalyticsManager;
import com.melremex.vxstream.common.lang.LanguageManager;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.locations.LocationManager;
import com.melremex.vxstream.mobile.wm.PrayFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;

public final class PrayFragment_MembersInjector implements MembersInjector<PrayFragment> {
  /**
   * One Provider per injected field; the constructor only stores them, and nothing is resolved
   * until injectMembers calls get on each.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PrayFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<Variable<User>> activeUserProvider;

  public PrayFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PrayFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<Variable<User>> activeUserProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.activeUserProvider = activeUserProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector typed as
   * MembersInjector<PrayFragment>.
   */
  public static MembersInjector<PrayFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PrayFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<Variable<User>> activeUserProvider) {
    return new PrayFragment_MembersInjector(androidInjectorProvider, viewModelProvider, supportFragmentInjectorProvider, locationManagerProvider, analyticsManagerProvider, preferenceRepositoryProvider, languageManagerProvider, activeUserProvider);
  }

  @Override
  public void injectMembers(PrayFragment instance) {
    // Inherited members are set before the fragment's own fields; each Provider's get is called
    // once per injectMembers call, so whether a fresh or a shared object arrives depends on how
    // that provider is bound.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    // The five fields from here on belong to PrayFragment itself and are written by this class's
    // static helpers in the same order as the provider fields are declared.
    injectLocationManager(instance, locationManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectLanguageManager(instance, languageManagerProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
  }

  /**
   * Plain field assignment with no null check, so passing null leaves the fragment's
   * locationManager null.
   */
  public static void injectLocationManager(PrayFragment instance, LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectAnalyticsManager(PrayFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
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
   * activeUser receives the Variable<User> wrapper itself, not a User read out of it.
   */
  public static void injectActiveUser(PrayFragment instance, Variable<User> activeUser) {
    instance.activeUser = activeUser;
  }
}

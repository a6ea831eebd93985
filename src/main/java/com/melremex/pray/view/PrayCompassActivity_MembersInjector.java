/*
 * Fills a PrayCompassActivity's dependencies from seven providers. injectMembers walks the class
 * chain from the top. It sets the android injector through DaggerAppCompatActivity, the
 * PrayCompassViewModel through AbstractActivity, and the util repository and forcelogin variable
 * through AbsNetworkAwareActivity. Then it sets the activity's own analytics manager, preference
 * repository and location manager. Each provider is read once per call, and the results are
 * written straight into fields.
 */
package com.melremex.pray.view;

import com.melremex.pray.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.pray.vm.PrayCompassViewModel;
import com.melremex.vxstream.common.analytics.AnalyticsManager;
import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.locations.LocationManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class PrayCompassActivity_MembersInjector implements MembersInjector<PrayCompassActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Supplies the view model instance directly; its scope is set by whatever binds this provider.
   */
  private final Provider<PrayCompassViewModel> viewModelProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<Variable<ForceLogin>> forceloginProvider;

  /**
   * AnalyticsManager is the one dependency this activity adds beyond what NearbyMosquesActivity
   * receives.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<LocationManager> locationManagerProvider;

  /**
   * The seven providers are only stored; a failing provider shows up during injectMembers, not
   * here.
   */
  public PrayCompassActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PrayCompassViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<LocationManager> locationManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.forceloginProvider = forceloginProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  public static MembersInjector<PrayCompassActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PrayCompassViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new PrayCompassActivity_MembersInjector(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, analyticsManagerProvider, preferenceRepositoryProvider, locationManagerProvider);
  }

  @Override
  public void injectMembers(PrayCompassActivity instance) {
    // Each line calls get() on a different provider, so one injectMembers call makes seven
    // provider requests.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
    // From here on the fields belong to PrayCompassActivity itself and are assigned by this
    // class's own static methods.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
  }

  /**
   * Static so the analytics manager can be set alone; it overwrites the field without checks.
   */
  public static void injectAnalyticsManager(PrayCompassActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * This is a same-package write to preferenceRepository, so making that field private would stop
   * this class compiling.
   */
  public static void injectPreferenceRepository(PrayCompassActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  /**
   * This is the last assignment in the sequence, so locationManager is set only after every other
   * member.
   */
  public static void injectLocationManager(PrayCompassActivity instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }
}

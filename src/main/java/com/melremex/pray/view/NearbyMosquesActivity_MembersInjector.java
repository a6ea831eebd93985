/*
 * Injects a NearbyMosquesActivity through three levels of helpers before its own fields.
 * injectMembers sets the android injector through DaggerAppCompatActivity and the view model
 * through AbstractActivity. It then sets the util repository and the forcelogin variable through
 * AbsNetworkAwareActivity. Last come the activity's own preference repository and location
 * manager. Six providers are held, and each is read once per injectMembers call.
 */
package com.melremex.pray.view;

import com.melremex.pray.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.pray.vm.NearbyMosquesActivityViewModel;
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

public final class NearbyMosquesActivity_MembersInjector implements MembersInjector<NearbyMosquesActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Provides the view model itself rather than a ViewModelProvider.Factory, so the scope of this
   * provider decides whether activities share one NearbyMosquesActivityViewModel.
   */
  private final Provider<NearbyMosquesActivityViewModel> viewModelProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  /**
   * Provider of a Variable wrapping ForceLogin; the Variable object is injected as a whole, not
   * its current value.
   */
  private final Provider<Variable<ForceLogin>> forceloginProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<LocationManager> locationManagerProvider;

  public NearbyMosquesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NearbyMosquesActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<LocationManager> locationManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.forceloginProvider = forceloginProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  /**
   * Argument order must match the constructor: six providers of distinct types, passed through
   * unchanged.
   */
  public static MembersInjector<NearbyMosquesActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NearbyMosquesActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new NearbyMosquesActivity_MembersInjector(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, preferenceRepositoryProvider, locationManagerProvider);
  }

  @Override
  public void injectMembers(NearbyMosquesActivity instance) {
    // The order follows the class chain from the top down: DaggerAppCompatActivity, then
    // AbstractActivity, then AbsNetworkAwareActivity, then NearbyMosquesActivity's own fields.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    // These two go in through AbsNetworkAwareActivity's helper, because the fields they set are
    // declared there and not in this activity.
    AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check; the field must be visible to this package.
   */
  public static void injectPreferenceRepository(NearbyMosquesActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  /**
   * Replaces any location manager already set on the activity.
   */
  public static void injectLocationManager(NearbyMosquesActivity instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }
}

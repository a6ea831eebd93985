/*
 * Creates NearbyMosquesActivityViewModel instances from four providers. get fetches each
 * dependency, unboxes the Boolean flag, and delegates to newInstance, which calls the constructor.
 * No instance is cached, so each get returns a new view model.
 */
package com.melremex.pray.vm;

import com.melremex.pray.repo.PrayRepository;
import com.melremex.pray.view.NearbyMosquesActivityView;
import com.melremex.vxstream.common.repo.GoogleAndHuaweiGeocodeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearbyMosquesActivityViewModel_Factory implements Factory<NearbyMosquesActivityViewModel> {
  private final Provider<PrayRepository> prayRepositoryProvider;

  private final Provider<NearbyMosquesActivityView> viewProvider;

  private final Provider<GoogleAndHuaweiGeocodeRepository> googleAndHuaweiGeocodeRepositoryProvider;

  /**
   * Holds the flag boxed because a Provider can only supply objects; it becomes a primitive only
   * inside get.
   */
  private final Provider<Boolean> isHuaweiProvider;

  public NearbyMosquesActivityViewModel_Factory(Provider<PrayRepository> prayRepositoryProvider,
      Provider<NearbyMosquesActivityView> viewProvider,
      Provider<GoogleAndHuaweiGeocodeRepository> googleAndHuaweiGeocodeRepositoryProvider,
      Provider<Boolean> isHuaweiProvider) {
    this.prayRepositoryProvider = prayRepositoryProvider;
    this.viewProvider = viewProvider;
    this.googleAndHuaweiGeocodeRepositoryProvider = googleAndHuaweiGeocodeRepositoryProvider;
    this.isHuaweiProvider = isHuaweiProvider;
  }

  @Override
  public NearbyMosquesActivityViewModel get() {
    // booleanValue() throws NullPointerException if the flag provider returns null, so that
    // provider must return a non-null Boolean. Every other value is passed through without checks.
    return newInstance(prayRepositoryProvider.get(), viewProvider.get(), googleAndHuaweiGeocodeRepositoryProvider.get(), isHuaweiProvider.get().booleanValue());
  }

  public static NearbyMosquesActivityViewModel_Factory create(
      Provider<PrayRepository> prayRepositoryProvider, Provider<NearbyMosquesActivityView> viewProvider,
      Provider<GoogleAndHuaweiGeocodeRepository> googleAndHuaweiGeocodeRepositoryProvider,
      Provider<Boolean> isHuaweiProvider) {
    return new NearbyMosquesActivityViewModel_Factory(prayRepositoryProvider, viewProvider, googleAndHuaweiGeocodeRepositoryProvider, isHuaweiProvider);
  }

  /**
   * Takes the flag as a primitive, so callers that already have plain values can bypass the
   * providers entirely.
   */
  public static NearbyMosquesActivityViewModel newInstance(PrayRepository prayRepository,
      NearbyMosquesActivityView view, GoogleAndHuaweiGeocodeRepository googleAndHuaweiGeocodeRepository,
      boolean isHuawei) {
    return new NearbyMosquesActivityViewModel(prayRepository, view, googleAndHuaweiGeocodeRepository, isHuawei);
  }
}

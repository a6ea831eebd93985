/*
 * Produces LocationManagerImp objects for Dagger from an Android Context provider and a
 * PreferenceRepository provider. get() resolves both providers at call time and forwards the
 * results to newInstance, so the factory itself keeps no LocationManagerImp.
 */
package com.melremex.vxstream.mobile.common.locations;

import android.content.Context;

import com.melremex.vxstream.common.repo.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationManagerImp_Factory implements Factory<LocationManagerImp> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public LocationManagerImp_Factory(Provider<Context> contextProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public LocationManagerImp get() {
    return newInstance(contextProvider.get(), preferenceRepositoryProvider.get());
  }

  /**
   * A static entry point equivalent to the constructor, and each call creates a new factory around
   * the given providers.
   */
  public static LocationManagerImp_Factory create(Provider<Context> contextProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new LocationManagerImp_Factory(contextProvider, preferenceRepositoryProvider);
  }

  /**
   * Builds the manager directly from a ready Context and PreferenceRepository, with no providers
   * involved.
   */
  public static LocationManagerImp newInstance(Context context,
      PreferenceRepository preferenceRepository) {
    return new LocationManagerImp(context, preferenceRepository);
  }
}

/*
 * Builds LocalPrayRepositoryImp objects for Dagger from two Double providers, lat and lon. get()
 * pulls both values and passes them to newInstance(), which calls the constructor; create() only
 * wraps the providers.
 */
package com.melremex.pray.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalPrayRepositoryImp_Factory implements Factory<LocalPrayRepositoryImp> {
  private final Provider<Double> latProvider;

  private final Provider<Double> lonProvider;

  public LocalPrayRepositoryImp_Factory(Provider<Double> latProvider,
      Provider<Double> lonProvider) {
    this.latProvider = latProvider;
    this.lonProvider = lonProvider;
  }

  @Override
  public LocalPrayRepositoryImp get() {
    // Unboxing a null from either provider would throw NullPointerException here, before the
    // constructor runs.
    return newInstance(latProvider.get(), lonProvider.get());
  }

  public static LocalPrayRepositoryImp_Factory create(Provider<Double> latProvider,
      Provider<Double> lonProvider) {
    return new LocalPrayRepositoryImp_Factory(latProvider, lonProvider);
  }

  public static LocalPrayRepositoryImp newInstance(double lat, double lon) {
    return new LocalPrayRepositoryImp(lat, lon);
  }
}

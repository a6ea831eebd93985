/*
 * Supplies the ObservableList of Series from ProviderActivityModule; the factory holds the module,
 * and get() passes it to the static provideSeriesDataSet.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.common.model.entity.Series;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderActivityModule_ProvideSeriesDataSetFactory implements Factory<ObservableList<Series>> {
  private final ProviderActivityModule module;

  public ProviderActivityModule_ProvideSeriesDataSetFactory(ProviderActivityModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<Series> get() {
    return provideSeriesDataSet(module);
  }

  public static ProviderActivityModule_ProvideSeriesDataSetFactory create(
      ProviderActivityModule module) {
    return new ProviderActivityModule_ProvideSeriesDataSetFactory(module);
  }

  public static ObservableList<Series> provideSeriesDataSet(ProviderActivityModule instance) {
    // If the module gives back null, checkNotNullFromProvides throws NullPointerException here
    // rather than letting null be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSeriesDataSet());
  }
}

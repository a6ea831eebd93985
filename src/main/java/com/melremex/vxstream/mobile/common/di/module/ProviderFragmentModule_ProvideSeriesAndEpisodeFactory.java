/*
 * Hands out the ObservableList of SeriesAndEpisode values from
 * ProviderFragmentModule.provideSeriesAndEpisode. get() passes the held module to the static
 * provideSeriesAndEpisode, which runs the module call through a null check.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.common.model.entity.SeriesAndEpisode;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideSeriesAndEpisodeFactory implements Factory<ObservableList<SeriesAndEpisode>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideSeriesAndEpisodeFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<SeriesAndEpisode> get() {
    return provideSeriesAndEpisode(module);
  }

  public static ProviderFragmentModule_ProvideSeriesAndEpisodeFactory create(ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideSeriesAndEpisodeFactory(module);
  }

  public static ObservableList<SeriesAndEpisode> provideSeriesAndEpisode(ProviderFragmentModule instance) {
    // This class caches no list, so sharing depends on the module or the scope. A null result
    // raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSeriesAndEpisode());
  }
}

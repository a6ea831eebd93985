/*
 * Supplies the ObservableList of Episode from ProviderActivityModule to the injection graph, by
 * way of get() and the static provideEpisodeDataSet helper.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.common.model.entity.Episode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderActivityModule_ProvideEpisodeDataSetFactory implements Factory<ObservableList<Episode>> {
  private final ProviderActivityModule module;

  public ProviderActivityModule_ProvideEpisodeDataSetFactory(ProviderActivityModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<Episode> get() {
    return provideEpisodeDataSet(module);
  }

  public static ProviderActivityModule_ProvideEpisodeDataSetFactory create(
      ProviderActivityModule module) {
    return new ProviderActivityModule_ProvideEpisodeDataSetFactory(module);
  }

  public static ObservableList<Episode> provideEpisodeDataSet(ProviderActivityModule instance) {
    // Passes the module's list through checkNotNullFromProvides, which throws NullPointerException
    // on null, so injected consumers never see a null list.
    return Preconditions.checkNotNullFromProvides(instance.provideEpisodeDataSet());
  }
}

/*
 * Supplies the ObservableList of EpisodeEntity that ProviderActivityModule's
 * provideDownloadDataSet returns. The factory keeps the module, and each get() reaches it through
 * the static helper.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.model.db.EpisodeEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderActivityModule_ProvideDownloadDataSetFactory implements Factory<ObservableList<EpisodeEntity>> {
  private final ProviderActivityModule module;

  public ProviderActivityModule_ProvideDownloadDataSetFactory(ProviderActivityModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<EpisodeEntity> get() {
    return provideDownloadDataSet(module);
  }

  public static ProviderActivityModule_ProvideDownloadDataSetFactory create(
      ProviderActivityModule module) {
    return new ProviderActivityModule_ProvideDownloadDataSetFactory(module);
  }

  /**
   * Static, so a caller that already holds the module can get the list directly; the non-null
   * check still applies.
   */
  public static ObservableList<EpisodeEntity> provideDownloadDataSet(ProviderActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadDataSet());
  }
}

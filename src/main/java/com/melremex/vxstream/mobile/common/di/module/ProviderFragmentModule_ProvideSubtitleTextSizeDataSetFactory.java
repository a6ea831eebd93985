/*
 * Supplies the ObservableList of SubtitleTextSizeState values from
 * ProviderFragmentModule.provideSubtitleTextSizeDataSet. get() delegates to the static
 * provideSubtitleTextSizeDataSet, which passes the module's list through a null check.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.model.entity.SubtitleTextSizeState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideSubtitleTextSizeDataSetFactory implements Factory<ObservableList<SubtitleTextSizeState>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideSubtitleTextSizeDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<SubtitleTextSizeState> get() {
    return provideSubtitleTextSizeDataSet(module);
  }

  public static ProviderFragmentModule_ProvideSubtitleTextSizeDataSetFactory create(ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideSubtitleTextSizeDataSetFactory(module);
  }

  public static ObservableList<SubtitleTextSizeState> provideSubtitleTextSizeDataSet(ProviderFragmentModule instance) {
    // Each call asks the module afresh, and nothing is held between calls. A null list stops
    // injection with a NullPointerException rather than reaching the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideSubtitleTextSizeDataSet());
  }
}

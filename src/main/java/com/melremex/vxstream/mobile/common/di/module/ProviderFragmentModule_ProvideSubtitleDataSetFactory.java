/*
 * Provides the ObservableList of SubtitleTrackState entries built by
 * ProviderFragmentModule.provideSubtitleDataSet. get() carries the stored module to the static
 * provideSubtitleDataSet, which checks the result for null.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.model.entity.SubtitleTrackState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideSubtitleDataSetFactory implements Factory<ObservableList<SubtitleTrackState>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideSubtitleDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<SubtitleTrackState> get() {
    return provideSubtitleDataSet(module);
  }

  public static ProviderFragmentModule_ProvideSubtitleDataSetFactory create(ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideSubtitleDataSetFactory(module);
  }

  public static ObservableList<SubtitleTrackState> provideSubtitleDataSet(ProviderFragmentModule instance) {
    // The list is not cached here, so its lifetime follows the module and the binding's scope. A
    // null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSubtitleDataSet());
  }
}

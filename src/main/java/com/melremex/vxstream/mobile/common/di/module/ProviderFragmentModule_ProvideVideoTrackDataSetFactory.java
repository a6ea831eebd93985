/*
 * Returns the ObservableList of VideoTrackState entries that
 * ProviderFragmentModule.provideVideoTrackDataSet builds. get() forwards the held module to the
 * static method, which checks the result for null.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.model.entity.VideoTrackState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideVideoTrackDataSetFactory implements Factory<ObservableList<VideoTrackState>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideVideoTrackDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<VideoTrackState> get() {
    return provideVideoTrackDataSet(module);
  }

  public static ProviderFragmentModule_ProvideVideoTrackDataSetFactory create(ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideVideoTrackDataSetFactory(module);
  }

  public static ObservableList<VideoTrackState> provideVideoTrackDataSet(ProviderFragmentModule instance) {
    // This class keeps no list. A null from the module is turned into a NullPointerException here
    // instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoTrackDataSet());
  }
}

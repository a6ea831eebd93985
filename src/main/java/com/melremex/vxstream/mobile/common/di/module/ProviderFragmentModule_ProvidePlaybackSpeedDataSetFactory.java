/*
 * Provides the ObservableList of PlaybackSpeedState values built by
 * ProviderFragmentModule.providePlaybackSpeedDataSet. get() delegates to the static method, which
 * checks the module's result for null before returning it.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.common.model.viewEntity.PlaybackSpeedState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvidePlaybackSpeedDataSetFactory implements Factory<ObservableList<PlaybackSpeedState>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvidePlaybackSpeedDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<PlaybackSpeedState> get() {
    return providePlaybackSpeedDataSet(module);
  }

  public static ProviderFragmentModule_ProvidePlaybackSpeedDataSetFactory create(ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvidePlaybackSpeedDataSetFactory(module);
  }

  public static ObservableList<PlaybackSpeedState> providePlaybackSpeedDataSet(ProviderFragmentModule instance) {
    // Nothing is stored between calls. A null from the module throws a NullPointerException, so
    // consumers receive either a list or a failure.
    return Preconditions.checkNotNullFromProvides(instance.providePlaybackSpeedDataSet());
  }
}

/*
 * Provides the ObservableList of DubbingTrackState entries that
 * ProviderFragmentModule.provideDubbingDataSet builds. get() forwards the held module to the
 * static provideDubbingDataSet, which wraps the call in a null check.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.model.entity.DubbingTrackState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideDubbingDataSetFactory implements Factory<ObservableList<DubbingTrackState>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideDubbingDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<DubbingTrackState> get() {
    return provideDubbingDataSet(module);
  }

  public static ProviderFragmentModule_ProvideDubbingDataSetFactory create(ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideDubbingDataSetFactory(module);
  }

  public static ObservableList<DubbingTrackState> provideDubbingDataSet(ProviderFragmentModule instance) {
    // A null from the module surfaces as a NullPointerException at injection. Any list sharing is
    // decided by the module or the scope, not here.
    return Preconditions.checkNotNullFromProvides(instance.provideDubbingDataSet());
  }
}

/*
 * Supplies the ObservableList of DownloadEntity items from
 * ProviderFragmentModule.provideDownloadEntityDataSet. get() delegates to the static method, which
 * checks the module's list for null before returning it.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.model.entity.DownloadEntity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideDownloadEntityDataSetFactory implements Factory<ObservableList<DownloadEntity>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideDownloadEntityDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<DownloadEntity> get() {
    return provideDownloadEntityDataSet(module);
  }

  public static ProviderFragmentModule_ProvideDownloadEntityDataSetFactory create(ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideDownloadEntityDataSetFactory(module);
  }

  public static ObservableList<DownloadEntity> provideDownloadEntityDataSet(ProviderFragmentModule instance) {
    // No list is held by this class. Each get() yields whatever the module returns at that moment,
    // and a null throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadEntityDataSet());
  }
}

/*
 * Returns the ObservableList of Home items from ProviderFragmentModule.provideHomeDataSet. get()
 * passes the stored module to the static provideHomeDataSet, where the result is checked for null.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.model.entity.Home;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideHomeDataSetFactory implements Factory<ObservableList<Home>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideHomeDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<Home> get() {
    return provideHomeDataSet(module);
  }

  public static ProviderFragmentModule_ProvideHomeDataSetFactory create(ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideHomeDataSetFactory(module);
  }

  public static ObservableList<Home> provideHomeDataSet(ProviderFragmentModule instance) {
    // This class keeps no list. A null from the module ends in a NullPointerException instead of
    // an empty screen model.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeDataSet());
  }
}

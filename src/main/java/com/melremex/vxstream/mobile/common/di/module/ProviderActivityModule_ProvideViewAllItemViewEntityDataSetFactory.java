/*
 * Supplies the ObservableList of ViewAllItemViewEntity from ProviderActivityModule. create() wraps
 * the module, get() forwards to the static provideViewAllItemViewEntityDataSet, and that method
 * calls the module's provider and checks the result for null.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.common.model.entity.ViewAllItemViewEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderActivityModule_ProvideViewAllItemViewEntityDataSetFactory implements Factory<ObservableList<ViewAllItemViewEntity>> {
  /**
   * Set once in the constructor and read on every get(); a null module would surface only at the
   * first get(), as a NullPointerException from the method call on it.
   */
  private final ProviderActivityModule module;

  public ProviderActivityModule_ProvideViewAllItemViewEntityDataSetFactory(
      ProviderActivityModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<ViewAllItemViewEntity> get() {
    return provideViewAllItemViewEntityDataSet(module);
  }

  public static ProviderActivityModule_ProvideViewAllItemViewEntityDataSetFactory create(
      ProviderActivityModule module) {
    return new ProviderActivityModule_ProvideViewAllItemViewEntityDataSetFactory(module);
  }

  public static ObservableList<ViewAllItemViewEntity> provideViewAllItemViewEntityDataSet(
      ProviderActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewAllItemViewEntityDataSet());
  }
}

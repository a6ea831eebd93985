/*
 * Supplies the ObservableList of the Package entity from ProviderActivityModule. It works through
 * get() and the static providePackageDataSet helper, which calls the module and rejects a null
 * result.
 */
package com.melremex.vxstream.mobile.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

/**
 * Package is fully qualified in every signature because an unqualified name would resolve to
 * java.lang.Package, which is imported implicitly.
 */
public final class ProviderActivityModule_ProvidePackageDataSetFactory implements Factory<ObservableList<com.melremex.vxstream.common.model.entity.Package>> {
  private final ProviderActivityModule module;

  public ProviderActivityModule_ProvidePackageDataSetFactory(ProviderActivityModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<com.melremex.vxstream.common.model.entity.Package> get() {
    return providePackageDataSet(module);
  }

  public static ProviderActivityModule_ProvidePackageDataSetFactory create(
      ProviderActivityModule module) {
    return new ProviderActivityModule_ProvidePackageDataSetFactory(module);
  }

  public static ObservableList<com.melremex.vxstream.common.model.entity.Package> providePackageDataSet(
      ProviderActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePackageDataSet());
  }
}

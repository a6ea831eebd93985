/*
 * Hands out the ObservableList of Country values built by
 * ProviderFragmentModule.provideCountryDataSet. get() and create() only carry the module through
 * to the static method, which adds a null check.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.common.model.entity.Country;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideCountryDataSetFactory implements Factory<ObservableList<Country>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideCountryDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<Country> get() {
    return provideCountryDataSet(module);
  }

  public static ProviderFragmentModule_ProvideCountryDataSetFactory create(ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideCountryDataSetFactory(module);
  }

  public static ObservableList<Country> provideCountryDataSet(ProviderFragmentModule instance) {
    // A null list from the module raises a NullPointerException here. Each call asks the module
    // again, because this class caches nothing.
    return Preconditions.checkNotNullFromProvides(instance.provideCountryDataSet());
  }
}

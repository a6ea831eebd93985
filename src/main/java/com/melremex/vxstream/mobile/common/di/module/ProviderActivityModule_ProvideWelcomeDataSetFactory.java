/*
 * Supplies the ObservableList of Welcome from ProviderActivityModule; the factory keeps the
 * module, and each get() goes through the static provideWelcomeDataSet.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.common.model.entity.Welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderActivityModule_ProvideWelcomeDataSetFactory implements Factory<ObservableList<Welcome>> {
  private final ProviderActivityModule module;

  public ProviderActivityModule_ProvideWelcomeDataSetFactory(ProviderActivityModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<Welcome> get() {
    return provideWelcomeDataSet(module);
  }

  public static ProviderActivityModule_ProvideWelcomeDataSetFactory create(
      ProviderActivityModule module) {
    return new ProviderActivityModule_ProvideWelcomeDataSetFactory(module);
  }

  public static ObservableList<Welcome> provideWelcomeDataSet(ProviderActivityModule instance) {
    // Calls the module every time and throws NullPointerException through checkNotNullFromProvides
    // when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWelcomeDataSet());
  }
}

/*
 * Supplies the ObservableList of AppSettingPick from ProviderActivityModule. The graph holds one
 * factory per module and calls get() for each request; get() delegates to a static method that
 * also works without a factory instance.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.model.entity.AppSettingPick;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderActivityModule_ProvideAppSettingPickDataSetFactory implements Factory<ObservableList<AppSettingPick>> {
  /**
   * The module given to the constructor is reused on every get() and never replaced.
   */
  private final ProviderActivityModule module;

  public ProviderActivityModule_ProvideAppSettingPickDataSetFactory(
      ProviderActivityModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<AppSettingPick> get() {
    return provideAppSettingPickDataSet(module);
  }

  public static ProviderActivityModule_ProvideAppSettingPickDataSetFactory create(
      ProviderActivityModule module) {
    return new ProviderActivityModule_ProvideAppSettingPickDataSetFactory(module);
  }

  public static ObservableList<AppSettingPick> provideAppSettingPickDataSet(
      ProviderActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppSettingPickDataSet());
  }
}

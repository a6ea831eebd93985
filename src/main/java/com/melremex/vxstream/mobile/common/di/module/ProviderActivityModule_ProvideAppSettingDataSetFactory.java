/*
 * Hands the ObservableList of AppSetting built by ProviderActivityModule to the injection graph.
 * create() wraps a module, get() passes that module to the static provideAppSettingDataSet, and
 * the static method calls the module's provider.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.model.entity.AppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderActivityModule_ProvideAppSettingDataSetFactory implements Factory<ObservableList<AppSetting>> {
  private final ProviderActivityModule module;

  public ProviderActivityModule_ProvideAppSettingDataSetFactory(ProviderActivityModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<AppSetting> get() {
    return provideAppSettingDataSet(module);
  }

  public static ProviderActivityModule_ProvideAppSettingDataSetFactory create(
      ProviderActivityModule module) {
    return new ProviderActivityModule_ProvideAppSettingDataSetFactory(module);
  }

  public static ObservableList<AppSetting> provideAppSettingDataSet(ProviderActivityModule instance) {
    // A null return from the module ends in a NullPointerException here instead of reaching an
    // injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideAppSettingDataSet());
  }
}

package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.common.model.entity.DeviceEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderActivityModule_ProvideActiveDeviceDataSetFactory implements Factory<ObservableList<DeviceEntity>> {
  private final ProviderActivityModule module;

  public ProviderActivityModule_ProvideActiveDeviceDataSetFactory(ProviderActivityModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<DeviceEntity> get() {
    // Each call asks the module again, so whether callers share one list is up to the module's
    // provider, not this factory.
    return provideActiveDeviceDataSet(module);
  }

  public static ProviderActivityModule_ProvideActiveDeviceDataSetFactory create(
      ProviderActivityModule module) {
    return new ProviderActivityModule_ProvideActiveDeviceDataSetFactory(module);
  }

  public static ObservableList<DeviceEntity> provideActiveDeviceDataSet(ProviderActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideActiveDeviceDataSet());
  }
}

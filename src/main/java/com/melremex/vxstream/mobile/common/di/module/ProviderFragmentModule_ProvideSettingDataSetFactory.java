/*
 * Supplies the ObservableList of Setting entries that ProviderFragmentModule.provideSettingDataSet
 * creates. get() forwards to the static provideSettingDataSet, which wraps the module call in a
 * null check.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.common.model.entity.Setting;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideSettingDataSetFactory implements Factory<ObservableList<Setting>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideSettingDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<Setting> get() {
    return provideSettingDataSet(module);
  }

  public static ProviderFragmentModule_ProvideSettingDataSetFactory create(ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideSettingDataSetFactory(module);
  }

  public static ObservableList<Setting> provideSettingDataSet(ProviderFragmentModule instance) {
    // A null list from the module becomes a NullPointerException. Each get() reaches the module
    // again, because this class keeps nothing.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingDataSet());
  }
}

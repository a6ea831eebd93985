/*
 * Supplies SettingAdapter instances to Dagger. On each get it reads the settings list from the
 * stored provider and hands it to newInstance, which calls the adapter constructor. create wraps a
 * provider, and newInstance also serves callers that already hold the list.
 */
package com.melremex.vxstream.mobile.view.adapter.setting;

import com.melremex.vxstream.common.model.entity.Setting;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class SettingAdapter_Factory implements Factory<SettingAdapter> {
  private final Provider<ObservableList<Setting>> dataSetProvider;

  public SettingAdapter_Factory(Provider<ObservableList<Setting>> dataSetProvider) {
    this.dataSetProvider = dataSetProvider;
  }

  @Override
  public SettingAdapter get() {
    return newInstance(dataSetProvider.get());
  }

  public static SettingAdapter_Factory create(
      Provider<ObservableList<Setting>> dataSetProvider) {
    return new SettingAdapter_Factory(dataSetProvider);
  }

  public static SettingAdapter newInstance(ObservableList<Setting> dataSet) {
    return new SettingAdapter(dataSet);
  }
}

/*
 * Supplies AppSettingPickAdapter instances to Dagger. get obtains the AppSettingPick list from the
 * single stored provider and passes it through newInstance to the adapter constructor. create
 * builds the factory from a provider, and newInstance serves callers that already have the list
 * and need no provider.
 */
package com.melremex.vxstream.mobile.view.adapter.setting.pick;

import com.melremex.vxstream.mobile.model.entity.AppSettingPick;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class AppSettingPickAdapter_Factory implements Factory<AppSettingPickAdapter> {
  private final Provider<ObservableList<AppSettingPick>> dataSetProvider;

  public AppSettingPickAdapter_Factory(Provider<ObservableList<AppSettingPick>> dataSetProvider) {
    this.dataSetProvider = dataSetProvider;
  }

  @Override
  public AppSettingPickAdapter get() {
    return newInstance(dataSetProvider.get());
  }

  public static AppSettingPickAdapter_Factory create(
      Provider<ObservableList<AppSettingPick>> dataSetProvider) {
    return new AppSettingPickAdapter_Factory(dataSetProvider);
  }

  public static AppSettingPickAdapter newInstance(ObservableList<AppSettingPick> dataSet) {
    return new AppSettingPickAdapter(dataSet);
  }
}

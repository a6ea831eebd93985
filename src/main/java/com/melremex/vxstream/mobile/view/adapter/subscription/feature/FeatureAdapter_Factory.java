/*
 * Supplies FeatureAdapter instances to Dagger, built over a list of SubsFeatureItemViewEntity
 * items. get asks the stored provider for that list each time and hands it to newInstance, which
 * calls the adapter constructor. create merely wraps a provider in a new factory.
 */
package com.melremex.vxstream.mobile.view.adapter.subscription.feature;

import com.melremex.vxstream.mobile.model.viewEntity.SubsFeatureItemViewEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class FeatureAdapter_Factory implements Factory<FeatureAdapter> {
  private final Provider<ObservableList<SubsFeatureItemViewEntity>> dataSetProvider;

  public FeatureAdapter_Factory(
      Provider<ObservableList<SubsFeatureItemViewEntity>> dataSetProvider) {
    this.dataSetProvider = dataSetProvider;
  }

  @Override
  public FeatureAdapter get() {
    return newInstance(dataSetProvider.get());
  }

  public static FeatureAdapter_Factory create(
      Provider<ObservableList<SubsFeatureItemViewEntity>> dataSetProvider) {
    return new FeatureAdapter_Factory(dataSetProvider);
  }

  public static FeatureAdapter newInstance(ObservableList<SubsFeatureItemViewEntity> dataSet) {
    return new FeatureAdapter(dataSet);
  }
}

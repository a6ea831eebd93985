/*
 * Supplies CircleImageProfileAdapter instances to Dagger. get asks the stored provider for the
 * profile list and passes it to newInstance, which calls the adapter constructor. create only
 * wraps a provider in a new factory. newInstance also builds an adapter straight from a list the
 * caller already holds.
 */
package com.melremex.vxstream.mobile.view.adapter.profile;

import com.melremex.vxstream.common.model.entity.Profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class CircleImageProfileAdapter_Factory implements Factory<CircleImageProfileAdapter> {
  private final Provider<ObservableList<Profile>> dataSetProvider;

  public CircleImageProfileAdapter_Factory(Provider<ObservableList<Profile>> dataSetProvider) {
    this.dataSetProvider = dataSetProvider;
  }

  @Override
  public CircleImageProfileAdapter get() {
    return newInstance(dataSetProvider.get());
  }

  public static CircleImageProfileAdapter_Factory create(
      Provider<ObservableList<Profile>> dataSetProvider) {
    return new CircleImageProfileAdapter_Factory(dataSetProvider);
  }

  public static CircleImageProfileAdapter newInstance(ObservableList<Profile> dataSet) {
    return new CircleImageProfileAdapter(dataSet);
  }
}

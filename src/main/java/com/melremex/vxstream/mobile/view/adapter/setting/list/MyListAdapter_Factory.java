/*
 * Supplies MyListAdapter instances to Dagger from two providers, one for the series list and one
 * for an Android Context. get reads both on every call and passes them to newInstance, list first
 * and context second, which is the order the MyListAdapter constructor takes them.
 */
package com.melremex.vxstream.mobile.view.adapter.setting.list;

import android.content.Context;

import com.melremex.vxstream.common.model.entity.Series;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class MyListAdapter_Factory implements Factory<MyListAdapter> {
  private final Provider<ObservableList<Series>> dataSetProvider;

  private final Provider<Context> contextProvider;

  public MyListAdapter_Factory(Provider<ObservableList<Series>> dataSetProvider,
      Provider<Context> contextProvider) {
    this.dataSetProvider = dataSetProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyListAdapter get() {
    // The list is fetched before the context, and neither value is cached in this factory.
    return newInstance(dataSetProvider.get(), contextProvider.get());
  }

  public static MyListAdapter_Factory create(
      Provider<ObservableList<Series>> dataSetProvider,
      Provider<Context> contextProvider) {
    return new MyListAdapter_Factory(dataSetProvider, contextProvider);
  }

  public static MyListAdapter newInstance(ObservableList<Series> dataSet, Context context) {
    return new MyListAdapter(dataSet, context);
  }
}

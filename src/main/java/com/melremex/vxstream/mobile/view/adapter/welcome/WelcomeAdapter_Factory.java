/*
 * Supplies WelcomeAdapter instances to Dagger from a Context provider and a provider of the
 * welcome list. get reads both and passes them to newInstance, which calls the WelcomeAdapter
 * constructor.
 */
package com.melremex.vxstream.mobile.view.adapter.welcome;

import android.content.Context;

import com.melremex.vxstream.common.model.entity.Welcome;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class WelcomeAdapter_Factory implements Factory<WelcomeAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<ObservableList<Welcome>> dataSetProvider;

  public WelcomeAdapter_Factory(Provider<Context> contextProvider,
      Provider<ObservableList<Welcome>> dataSetProvider) {
    this.contextProvider = contextProvider;
    this.dataSetProvider = dataSetProvider;
  }

  @Override
  public WelcomeAdapter get() {
    return newInstance(contextProvider.get(), dataSetProvider.get());
  }

  public static WelcomeAdapter_Factory create(Provider<Context> contextProvider,
      Provider<ObservableList<Welcome>> dataSetProvider) {
    return new WelcomeAdapter_Factory(contextProvider, dataSetProvider);
  }

  public static WelcomeAdapter newInstance(Context context, ObservableList<Welcome> dataSet) {
    // Here the context comes first and the list second, the reverse of the MyListAdapter and
    // NotificationAdapter factories, so call sites copied from those must not reuse their argument
    // order.
    return new WelcomeAdapter(context, dataSet);
  }
}

/*
 * Supplies NotificationAdapter instances to Dagger from a provider of the notification list and a
 * provider of an Android Context. Each get call fetches both values anew from the providers and
 * passes them to newInstance, which forwards them to the adapter constructor.
 */
package com.melremex.vxstream.mobile.view.adapter.setting.notification;

import android.content.Context;

import com.melremex.vxstream.common.model.entity.Notification;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class NotificationAdapter_Factory implements Factory<NotificationAdapter> {
  private final Provider<ObservableList<Notification>> dataSetProvider;

  private final Provider<Context> contextProvider;

  public NotificationAdapter_Factory(Provider<ObservableList<Notification>> dataSetProvider,
      Provider<Context> contextProvider) {
    this.dataSetProvider = dataSetProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationAdapter get() {
    return newInstance(dataSetProvider.get(), contextProvider.get());
  }

  public static NotificationAdapter_Factory create(
      Provider<ObservableList<Notification>> dataSetProvider,
      Provider<Context> contextProvider) {
    return new NotificationAdapter_Factory(dataSetProvider, contextProvider);
  }

  /**
   * Also usable without Dagger: it just calls the constructor with the list first and the context
   * second.
   */
  public static NotificationAdapter newInstance(ObservableList<Notification> dataSet,
      Context context) {
    return new NotificationAdapter(dataSet, context);
  }
}

/*
 * Creates DownloadNotificationManagerImp objects for Dagger from a Context provider and a
 * NotificationManagerCompat provider. get() resolves both, the context first, and passes them to
 * newInstance, which calls the constructor. create is the static way to build the factory itself.
 */
package com.melremex.vxstream.mobile.common.download;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadNotificationManagerImp_Factory implements Factory<DownloadNotificationManagerImp> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  public DownloadNotificationManagerImp_Factory(Provider<Context> contextProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public DownloadNotificationManagerImp get() {
    // A new DownloadNotificationManagerImp is built on every call, and both providers are asked
    // again each time.
    return newInstance(contextProvider.get(), notificationManagerProvider.get());
  }

  public static DownloadNotificationManagerImp_Factory create(Provider<Context> contextProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider) {
    return new DownloadNotificationManagerImp_Factory(contextProvider, notificationManagerProvider);
  }

  public static DownloadNotificationManagerImp newInstance(Context context,
      NotificationManagerCompat notificationManager) {
    return new DownloadNotificationManagerImp(context, notificationManager);
  }
}

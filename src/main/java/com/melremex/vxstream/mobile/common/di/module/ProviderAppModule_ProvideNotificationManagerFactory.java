/*
 * Supplies the platform NotificationManager built by ProviderAppModule.provideNotificationManager
 * from a Context supplied by contextProvider. get() resolves the Context and delegates to the
 * static provideNotificationManager, which adds a null check.
 */
package com.melremex.vxstream.mobile.common.di.module;

import android.app.NotificationManager;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderAppModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final ProviderAppModule module;

  private final Provider<Context> contextProvider;

  public ProviderAppModule_ProvideNotificationManagerFactory(ProviderAppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    // The Context is resolved on each call, and nothing is cached here.
    return provideNotificationManager(module, contextProvider.get());
  }

  public static ProviderAppModule_ProvideNotificationManagerFactory create(ProviderAppModule module, Provider<Context> contextProvider) {
    return new ProviderAppModule_ProvideNotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManager provideNotificationManager(ProviderAppModule instance, Context context) {
    // If the module returns null, this throws a NullPointerException instead of giving consumers a
    // null manager.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(context));
  }
}

/*
 * Obtains NotificationManagerCompat from ProviderAppModule.provideNotificationManagerCompat, using
 * a Context drawn from contextProvider. get() first resolves the Context, then hands both the
 * module and the Context to the static method. The static method is usable on its own when a
 * Context is already available.
 */
package com.melremex.vxstream.mobile.common.di.module;

import android.content.Context;
import androidx.core.app.NotificationManagerCompat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderAppModule_ProvideNotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
  private final ProviderAppModule module;

  private final Provider<Context> contextProvider;

  public ProviderAppModule_ProvideNotificationManagerCompatFactory(ProviderAppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    // Every get() asks contextProvider again. This class keeps neither the Context nor the
    // NotificationManagerCompat between calls.
    return provideNotificationManagerCompat(module, contextProvider.get());
  }

  public static ProviderAppModule_ProvideNotificationManagerCompatFactory create(ProviderAppModule module, Provider<Context> contextProvider) {
    return new ProviderAppModule_ProvideNotificationManagerCompatFactory(module, contextProvider);
  }

  public static NotificationManagerCompat provideNotificationManagerCompat(ProviderAppModule instance, Context context) {
    // The module's result passes through checkNotNullFromProvides, so a null becomes a
    // NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManagerCompat(context));
  }
}

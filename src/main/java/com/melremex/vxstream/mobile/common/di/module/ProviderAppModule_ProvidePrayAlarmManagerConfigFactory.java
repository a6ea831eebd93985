/*
 * Builds the AlarmManagerConfiguration through ProviderAppModule.providePrayAlarmManagerConfig,
 * which takes a Context from contextProvider. get() resolves that Context and calls the static
 * method. The static method checks the module's answer for null before returning it.
 */
package com.melremex.vxstream.mobile.common.di.module;

import android.content.Context;
import com.melremex.pray.common.alarm.AlarmManagerConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderAppModule_ProvidePrayAlarmManagerConfigFactory implements Factory<AlarmManagerConfiguration> {
  private final ProviderAppModule module;

  private final Provider<Context> contextProvider;

  public ProviderAppModule_ProvidePrayAlarmManagerConfigFactory(ProviderAppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmManagerConfiguration get() {
    // The Context provider is queried on every get(), so a fresh configuration may be built per
    // call unless the binding is scoped.
    return providePrayAlarmManagerConfig(module, contextProvider.get());
  }

  public static ProviderAppModule_ProvidePrayAlarmManagerConfigFactory create(ProviderAppModule module, Provider<Context> contextProvider) {
    return new ProviderAppModule_ProvidePrayAlarmManagerConfigFactory(module, contextProvider);
  }

  public static AlarmManagerConfiguration providePrayAlarmManagerConfig(ProviderAppModule instance, Context context) {
    // checkNotNullFromProvides raises a NullPointerException on a null configuration, failing
    // injection early.
    return Preconditions.checkNotNullFromProvides(instance.providePrayAlarmManagerConfig(context));
  }
}

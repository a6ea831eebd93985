/*
 * Supplies AlarmSchedulerImp instances to Dagger, building a new scheduler on each get call from
 * the Context the provider returns.
 */
package com.melremex.vxstream.mobile.common.alarm;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmSchedulerImp_Factory implements Factory<AlarmSchedulerImp> {
  private final Provider<Context> contextProvider;

  public AlarmSchedulerImp_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmSchedulerImp get() {
    // Reads the provider anew each time, and this factory keeps no instance of its own.
    return newInstance(contextProvider.get());
  }

  public static AlarmSchedulerImp_Factory create(Provider<Context> contextProvider) {
    return new AlarmSchedulerImp_Factory(contextProvider);
  }

  /**
   * Builds a scheduler from a given Context without going through a provider.
   */
  public static AlarmSchedulerImp newInstance(Context context) {
    return new AlarmSchedulerImp(context);
  }
}

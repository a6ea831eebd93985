/*
 * Dagger factory that builds an AlarmSchedulerImp from a provided Context. get reads the context
 * provider and passes the value to newInstance, which calls the constructor.
 */
package com.melremex.pray.common.alarm;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AlarmSchedulerImp_Factory implements Factory<AlarmSchedulerImp> {
  private final Provider<Context> contextProvider;

  public AlarmSchedulerImp_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // A new scheduler is constructed on each get call; any scoping is left to the component.
  @Override
  public AlarmSchedulerImp get() {
    return newInstance(contextProvider.get());
  }

  public static AlarmSchedulerImp_Factory create(Provider<Context> contextProvider) {
    return new AlarmSchedulerImp_Factory(contextProvider);
  }

  public static AlarmSchedulerImp newInstance(Context context) {
    return new AlarmSchedulerImp(context);
  }
}

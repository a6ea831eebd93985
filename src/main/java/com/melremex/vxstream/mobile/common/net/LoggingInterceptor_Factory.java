/*
 * Dagger factory for LoggingInterceptor, which takes no dependencies, and get() makes a new
 * interceptor on every call.
 */
package com.melremex.vxstream.mobile.common.net;

import dagger.internal.Factory;

public final class LoggingInterceptor_Factory implements Factory<LoggingInterceptor> {
  @Override
  public LoggingInterceptor get() {
    return newInstance();
  }

  public static LoggingInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoggingInterceptor newInstance() {
    return new LoggingInterceptor();
  }

  /**
   * Initialized on the first create() call, giving one factory object that every create() caller
   * shares.
   */
  private static final class InstanceHolder {
    private static final LoggingInterceptor_Factory INSTANCE = new LoggingInterceptor_Factory();
  }
}

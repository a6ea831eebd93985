/*
 * Supplies GoogleAuthTokenManagerImp objects through Dagger's Factory interface, and the class
 * needs no dependencies. Each get() builds a new object, while create() always returns the same
 * factory kept in a holder class.
 */
package com.melremex.vxstream.mobile.common.google;

import dagger.internal.Factory;

public final class GoogleAuthTokenManagerImp_Factory implements Factory<GoogleAuthTokenManagerImp> {
  @Override
  public GoogleAuthTokenManagerImp get() {
    return newInstance();
  }

  public static GoogleAuthTokenManagerImp_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoogleAuthTokenManagerImp newInstance() {
    return new GoogleAuthTokenManagerImp();
  }

  /**
   * The JVM initializes this holder only when create() first reads INSTANCE, so the single factory
   * is built lazily.
   */
  private static final class InstanceHolder {
    private static final GoogleAuthTokenManagerImp_Factory INSTANCE = new GoogleAuthTokenManagerImp_Factory();
  }
}

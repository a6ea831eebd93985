/*
 * Dagger factory for LanguageTranslationsInMemoryRepository, which takes no dependencies; get
 * builds a new repository on every call.
 */
package com.melremex.vxstream.common.repo;

import dagger.internal.Factory;

public final class LanguageTranslationsInMemoryRepository_Factory implements Factory<LanguageTranslationsInMemoryRepository> {
  @Override
  public LanguageTranslationsInMemoryRepository get() {
    return newInstance();
  }

  public static LanguageTranslationsInMemoryRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LanguageTranslationsInMemoryRepository newInstance() {
    return new LanguageTranslationsInMemoryRepository();
  }

  /**
   * The holder class is only initialised when create first reads INSTANCE, so the single shared
   * factory is created lazily, and JVM class initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final LanguageTranslationsInMemoryRepository_Factory INSTANCE = new LanguageTranslationsInMemoryRepository_Factory();
  }
}

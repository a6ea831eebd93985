/*
 * Creates LocalStorage by passing a Context, obtained from contextProvider, to
 * ProviderAppModule.provideLocalStorage. get() resolves the Context and delegates to the static
 * provideLocalStorage, which wraps the module result in a null check.
 */
package com.melremex.vxstream.mobile.common.di.module;

import android.content.Context;
import com.melremex.vxstream.mobile.common.db.LocalStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderAppModule_ProvideLocalStorageFactory implements Factory<LocalStorage> {
  private final ProviderAppModule module;

  private final Provider<Context> contextProvider;

  public ProviderAppModule_ProvideLocalStorageFactory(ProviderAppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalStorage get() {
    // The Context is looked up anew on each call, and no LocalStorage is cached by this class.
    return provideLocalStorage(module, contextProvider.get());
  }

  public static ProviderAppModule_ProvideLocalStorageFactory create(ProviderAppModule module, Provider<Context> contextProvider) {
    return new ProviderAppModule_ProvideLocalStorageFactory(module, contextProvider);
  }

  public static LocalStorage provideLocalStorage(ProviderAppModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalStorage(context));
  }
}

/*
 * Returns the SharedPreferences that ProviderAppModule.provideSharedPreference opens for a Context
 * taken from contextProvider. get() resolves the Context and delegates to the static
 * provideSharedPreference, which checks the result for null.
 */
package com.melremex.vxstream.mobile.common.di.module;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderAppModule_ProvideSharedPreferenceFactory implements Factory<SharedPreferences> {
  private final ProviderAppModule module;

  private final Provider<Context> contextProvider;

  public ProviderAppModule_ProvideSharedPreferenceFactory(ProviderAppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // This class stores no SharedPreferences, so each get() reaches the module again with a
    // freshly resolved Context.
    return provideSharedPreference(module, contextProvider.get());
  }

  public static ProviderAppModule_ProvideSharedPreferenceFactory create(ProviderAppModule module, Provider<Context> contextProvider) {
    return new ProviderAppModule_ProvideSharedPreferenceFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreference(ProviderAppModule instance, Context context) {
    // If the module returns null, the call throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreference(context));
  }
}

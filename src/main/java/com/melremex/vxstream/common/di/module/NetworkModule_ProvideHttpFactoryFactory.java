/*
 * Supplies an OkHttpClient to Dagger by calling NetworkModule.provideHttpFactory with four inputs
 * resolved from providers: a Context, an Interceptor, a Variable<ForceLogin> and a String. The
 * endpoint factories in this package each take a Provider<OkHttpClient>, which is the type this
 * factory yields.
 */
package com.melremex.vxstream.common.di.module;

import android.content.Context;

import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.util.Variable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideHttpFactoryFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Interceptor> authProvider;

  private final Provider<Variable<ForceLogin>> forceLoginProvider;

  /**
   * The String is passed through unchanged as the platformValue argument, and this factory does
   * not check its contents.
   */
  private final Provider<String> platformValueProvider;

  public NetworkModule_ProvideHttpFactoryFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<Interceptor> authProvider,
      Provider<Variable<ForceLogin>> forceLoginProvider, Provider<String> platformValueProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authProvider = authProvider;
    this.forceLoginProvider = forceLoginProvider;
    this.platformValueProvider = platformValueProvider;
  }

  @Override
  public OkHttpClient get() {
    // On each get call the providers are resolved left to right, starting with the Context and
    // ending with the String.
    return provideHttpFactory(module, contextProvider.get(), authProvider.get(), forceLoginProvider.get(), platformValueProvider.get());
  }

  public static NetworkModule_ProvideHttpFactoryFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<Interceptor> authProvider,
      Provider<Variable<ForceLogin>> forceLoginProvider, Provider<String> platformValueProvider) {
    return new NetworkModule_ProvideHttpFactoryFactory(module, contextProvider, authProvider, forceLoginProvider, platformValueProvider);
  }

  public static OkHttpClient provideHttpFactory(NetworkModule instance, Context context,
      Interceptor auth, Variable<ForceLogin> forceLogin, String platformValue) {
    // A null client from the module triggers a NullPointerException from Dagger's provides check.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpFactory(context, auth, forceLogin, platformValue));
  }
}

/*
 * Builds AuthorizationInterceptor objects for dependency injection from five providers: context,
 * preference repository, language manager, a platform string and the active user holder. The
 * constructor or create only stores the providers. Each get call asks every provider for a value
 * and hands the values to newInstance, which runs the interceptor's constructor. Building the
 * factory itself therefore creates no dependency.
 */
package com.melremex.vxstream.common.net;

import android.content.Context;

import com.melremex.vxstream.common.lang.LanguageManager;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.util.Variable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationInterceptor_Factory implements Factory<AuthorizationInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  /**
   * Supplies a plain string that is passed through unchanged as the interceptor's platform
   * argument. The factory neither reads nor checks it.
   */
  private final Provider<String> platformValueProvider;

  private final Provider<Variable<User>> activeUserProvider;

  public AuthorizationInterceptor_Factory(Provider<Context> contextProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<LanguageManager> languageManagerProvider, Provider<String> platformValueProvider,
      Provider<Variable<User>> activeUserProvider) {
    this.contextProvider = contextProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.platformValueProvider = platformValueProvider;
    this.activeUserProvider = activeUserProvider;
  }

  @Override
  public AuthorizationInterceptor get() {
    // Every call asks each provider once, in constructor order, and returns a new interceptor.
    // Nothing is cached here, so any sharing must come from the providers' own bindings.
    return newInstance(contextProvider.get(), preferenceRepositoryProvider.get(), languageManagerProvider.get(), platformValueProvider.get(), activeUserProvider.get());
  }

  public static AuthorizationInterceptor_Factory create(Provider<Context> contextProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<LanguageManager> languageManagerProvider, Provider<String> platformValueProvider,
      Provider<Variable<User>> activeUserProvider) {
    return new AuthorizationInterceptor_Factory(contextProvider, preferenceRepositoryProvider, languageManagerProvider, platformValueProvider, activeUserProvider);
  }

  /**
   * Lets code that already holds the values build an interceptor without providers. The argument
   * order must match the interceptor constructor exactly.
   */
  public static AuthorizationInterceptor newInstance(Context context,
      PreferenceRepository preferenceRepository, LanguageManager languageManager,
      String platformValue, Variable<User> activeUser) {
    return new AuthorizationInterceptor(context, preferenceRepository, languageManager, platformValue, activeUser);
  }
}

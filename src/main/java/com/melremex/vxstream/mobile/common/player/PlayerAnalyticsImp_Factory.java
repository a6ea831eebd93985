/*
 * Builds PlayerAnalyticsImp objects for Dagger from five providers: the active User and Profile,
 * each in a Variable wrapper, plus a Validation, the PreferenceRepository and an Android Context.
 * The providers are captured at construction and resolved only when get() runs. Each provider is
 * queried once per call, and the results are passed in the order the PlayerAnalyticsImp
 * constructor takes them.
 */
package com.melremex.vxstream.mobile.common.player;

import android.content.Context;

import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.common.validation.Validation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerAnalyticsImp_Factory implements Factory<PlayerAnalyticsImp> {
  /**
   * Yields the Variable wrapper, not a User, so the analytics object receives the wrapper itself
   * rather than a user value read at injection time.
   */
  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<Variable<Profile>> activeProfileProvider;

  private final Provider<Validation> validationProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<Context> contextProvider;

  public PlayerAnalyticsImp_Factory(Provider<Variable<User>> activeUserProvider,
      Provider<Variable<Profile>> activeProfileProvider, Provider<Validation> validationProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Context> contextProvider) {
    this.activeUserProvider = activeUserProvider;
    this.activeProfileProvider = activeProfileProvider;
    this.validationProvider = validationProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerAnalyticsImp get() {
    // The argument order must match newInstance: user, profile, validation, preferences, context.
    // A fresh PlayerAnalyticsImp is built on every call.
    return newInstance(
        activeUserProvider.get(),
        activeProfileProvider.get(),
        validationProvider.get(),
        preferenceRepositoryProvider.get(),
        contextProvider.get());
  }

  public static PlayerAnalyticsImp_Factory create(Provider<Variable<User>> activeUserProvider,
      Provider<Variable<Profile>> activeProfileProvider, Provider<Validation> validationProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Context> contextProvider) {
    return new PlayerAnalyticsImp_Factory(activeUserProvider, activeProfileProvider, validationProvider, preferenceRepositoryProvider, contextProvider);
  }

  /**
   * Lets callers build a PlayerAnalyticsImp directly from resolved values, bypassing the
   * providers.
   */
  public static PlayerAnalyticsImp newInstance(Variable<User> activeUser,
      Variable<Profile> activeProfile, Validation validation,
      PreferenceRepository preferenceRepository, Context context) {
    return new PlayerAnalyticsImp(activeUser, activeProfile, validation, preferenceRepository, context);
  }
}

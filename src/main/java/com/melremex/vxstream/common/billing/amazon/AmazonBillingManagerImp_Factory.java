/*
 * Builds AmazonBillingManagerImp objects for Dagger from a Context and a Variable<User> holding
 * the active user, both pulled from providers. Callers get a factory from create, and each get
 * call resolves both providers at that moment and passes the values to newInstance.
 */
package com.melremex.vxstream.common.billing.amazon;

import android.content.Context;

import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.util.Variable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmazonBillingManagerImp_Factory implements Factory<AmazonBillingManagerImp> {
  private final Provider<Context> contextProvider;

  private final Provider<Variable<User>> activeUserProvider;

  public AmazonBillingManagerImp_Factory(Provider<Context> contextProvider,
      Provider<Variable<User>> activeUserProvider) {
    this.contextProvider = contextProvider;
    this.activeUserProvider = activeUserProvider;
  }

  @Override
  public AmazonBillingManagerImp get() {
    // Nothing is cached here, so every get call constructs a fresh AmazonBillingManagerImp.
    return newInstance(contextProvider.get(), activeUserProvider.get());
  }

  public static AmazonBillingManagerImp_Factory create(Provider<Context> contextProvider,
      Provider<Variable<User>> activeUserProvider) {
    return new AmazonBillingManagerImp_Factory(contextProvider, activeUserProvider);
  }

  public static AmazonBillingManagerImp newInstance(Context context, Variable<User> activeUser) {
    return new AmazonBillingManagerImp(context, activeUser);
  }
}

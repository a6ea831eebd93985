/*
 * Supplies the Variable of User from ProviderAppModule through get() and the static
 * provideActiveUser helper.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.util.Variable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderAppModule_ProvideActiveUserFactory implements Factory<Variable<User>> {
  private final ProviderAppModule module;

  public ProviderAppModule_ProvideActiveUserFactory(ProviderAppModule module) {
    this.module = module;
  }

  @Override
  public Variable<User> get() {
    // The module needs no other dependency here, so only the module is passed on.
    return provideActiveUser(module);
  }

  public static ProviderAppModule_ProvideActiveUserFactory create(ProviderAppModule module) {
    return new ProviderAppModule_ProvideActiveUserFactory(module);
  }

  public static Variable<User> provideActiveUser(ProviderAppModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers always receive a Variable object.
    return Preconditions.checkNotNullFromProvides(instance.provideActiveUser());
  }
}

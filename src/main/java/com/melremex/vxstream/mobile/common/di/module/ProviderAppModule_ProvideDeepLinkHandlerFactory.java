/*
 * Hands Dagger the Variable<DeepLink> from ProviderAppModule.provideDeepLinkHandler. Nothing is
 * cached here, since each get calls the module again, so one shared instance needs a scope in the
 * component. The module must not return null, or checkNotNullFromProvides throws.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.common.model.entity.DeepLink;
import com.melremex.vxstream.common.util.Variable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderAppModule_ProvideDeepLinkHandlerFactory implements Factory<Variable<DeepLink>> {
  private final ProviderAppModule module;

  public ProviderAppModule_ProvideDeepLinkHandlerFactory(ProviderAppModule module) {
    this.module = module;
  }

  @Override
  public Variable<DeepLink> get() {
    return provideDeepLinkHandler(module);
  }

  public static ProviderAppModule_ProvideDeepLinkHandlerFactory create(ProviderAppModule module) {
    return new ProviderAppModule_ProvideDeepLinkHandlerFactory(module);
  }

  public static Variable<DeepLink> provideDeepLinkHandler(ProviderAppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeepLinkHandler());
  }
}

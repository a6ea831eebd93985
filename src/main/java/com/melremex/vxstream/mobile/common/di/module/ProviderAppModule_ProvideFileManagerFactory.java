/*
 * Builds the FileManager through ProviderAppModule.provideFileManager, feeding it a Context taken
 * from contextProvider. The instance path, get(), resolves the Context and then calls the static
 * provideFileManager. That static method can also be called directly with a Context already in
 * hand.
 */
package com.melremex.vxstream.mobile.common.di.module;

import android.content.Context;
import com.melremex.vxstream.mobile.common.file.FileManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderAppModule_ProvideFileManagerFactory implements Factory<FileManager> {
  private final ProviderAppModule module;

  private final Provider<Context> contextProvider;

  public ProviderAppModule_ProvideFileManagerFactory(ProviderAppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileManager get() {
    // The Context is fetched again on every get(), and this class keeps no FileManager, so any
    // reuse comes from the module or the binding's scope.
    return provideFileManager(module, contextProvider.get());
  }

  public static ProviderAppModule_ProvideFileManagerFactory create(ProviderAppModule module, Provider<Context> contextProvider) {
    return new ProviderAppModule_ProvideFileManagerFactory(module, contextProvider);
  }

  public static FileManager provideFileManager(ProviderAppModule instance, Context context) {
    // A null from the module ends in a NullPointerException here rather than reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideFileManager(context));
  }
}

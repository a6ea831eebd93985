/*
 * Supplies the ObservableList of ChannelEntity items that ProviderFragmentModule.provideChannel
 * returns. get() forwards the module to the static provideChannel, which is the only place the
 * module is called.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.common.model.entity.ChannelEntity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideChannelFactory implements Factory<ObservableList<ChannelEntity>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideChannelFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<ChannelEntity> get() {
    return provideChannel(module);
  }

  public static ProviderFragmentModule_ProvideChannelFactory create(ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideChannelFactory(module);
  }

  public static ObservableList<ChannelEntity> provideChannel(ProviderFragmentModule instance) {
    // The list is checked for null on the way out. This class keeps no list, so whether fragments
    // share one list depends on the module and the binding's scope.
    return Preconditions.checkNotNullFromProvides(instance.provideChannel());
  }
}

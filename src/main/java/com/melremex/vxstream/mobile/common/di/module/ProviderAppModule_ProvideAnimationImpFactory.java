/*
 * Supplies the Animation that ProviderAppModule builds from a Device. The factory keeps the module
 * and a Provider of Device; each get() first resolves the Device, then passes both to the static
 * provideAnimationImp.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.common.anim.Animation;
import com.melremex.vxstream.mobile.common.device.Device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderAppModule_ProvideAnimationImpFactory implements Factory<Animation> {
  private final ProviderAppModule module;

  private final Provider<Device> deviceProvider;

  public ProviderAppModule_ProvideAnimationImpFactory(ProviderAppModule module,
      Provider<Device> deviceProvider) {
    this.module = module;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public Animation get() {
    // The Device is obtained before the module is called, so a failure while building the Device
    // stops here before any Animation is made.
    return provideAnimationImp(module, deviceProvider.get());
  }

  public static ProviderAppModule_ProvideAnimationImpFactory create(ProviderAppModule module,
      Provider<Device> deviceProvider) {
    return new ProviderAppModule_ProvideAnimationImpFactory(module, deviceProvider);
  }

  public static Animation provideAnimationImp(ProviderAppModule instance, Device device) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnimationImp(device));
  }
}

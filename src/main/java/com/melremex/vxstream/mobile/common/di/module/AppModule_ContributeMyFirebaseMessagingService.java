/*
 * Registers MyFirebaseMessagingService for Dagger member injection through the same class-keyed
 * injector map the activities use. Its subcomponent is annotated with @ForService rather than
 * @ForActivity.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.common.di.scope.ForService;
import com.melremex.vxstream.mobile.common.pushnotification.MyFirebaseMessagingService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AppModule_ContributeMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent.class
)
public abstract class AppModule_ContributeMyFirebaseMessagingService {
  private AppModule_ContributeMyFirebaseMessagingService() {}

  /**
   * Keyed by the service class, so the injector finds this factory when a
   * MyFirebaseMessagingService instance is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(MyFirebaseMessagingService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyFirebaseMessagingServiceSubcomponent.Factory builder);

  /**
   * No modules are installed, so the service's graph offers only the parent component's bindings
   * and the service instance itself.
   */
  @ForService
  @Subcomponent
  public interface MyFirebaseMessagingServiceSubcomponent extends AndroidInjector<MyFirebaseMessagingService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyFirebaseMessagingService> {
    }
  }
}

/*
 * Lets Dagger inject LocationInfoActivity through a class-keyed entry in the Android injector map.
 * The entry yields a factory that, for each injection, builds a subcomponent from the activity and
 * the two activity modules.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.setting.developerSettings.locationInfo.LocationInfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(
    subcomponents = AppModule_ContributeLocationInfoActivity.LocationInfoActivitySubcomponent.class
)
public abstract class AppModule_ContributeLocationInfoActivity {
  private AppModule_ContributeLocationInfoActivity() {}

  /**
   * If this module is left out of the component, injecting a LocationInfoActivity finds no factory
   * for its class and fails at run time.
   */
  @Binds
  @IntoMap
  @ClassKey(LocationInfoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LocationInfoActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          ActivityModule.class,
          ProviderActivityModule.class
      }
  )
  @ForActivity
  public interface LocationInfoActivitySubcomponent extends AndroidInjector<LocationInfoActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationInfoActivity> {
    }
  }
}

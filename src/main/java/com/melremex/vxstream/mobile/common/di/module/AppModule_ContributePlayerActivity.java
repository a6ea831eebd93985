/*
 * Maps PlayerActivity to its Dagger subcomponent factory in the class-keyed injector map.
 * Injection creates a subcomponent from the activity plus the two shared activity modules.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.player.PlayerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(
    subcomponents = AppModule_ContributePlayerActivity.PlayerActivitySubcomponent.class
)
public abstract class AppModule_ContributePlayerActivity {
  private AppModule_ContributePlayerActivity() {}

  /**
   * The key is PlayerActivity.class only. LivePlayerActivity has its own module and key, so
   * neither activity picks up the other's factory.
   */
  @Binds
  @IntoMap
  @ClassKey(PlayerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlayerActivitySubcomponent.Factory builder);

  /**
   * Installs the same modules as every other activity subcomponent in this package.
   */
  @Subcomponent(
      modules = {
          ActivityModule.class,
          ProviderActivityModule.class
      }
  )
  @ForActivity
  public interface PlayerActivitySubcomponent extends AndroidInjector<PlayerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlayerActivity> {
    }
  }
}

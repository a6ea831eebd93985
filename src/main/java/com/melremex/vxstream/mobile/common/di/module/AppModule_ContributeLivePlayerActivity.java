/*
 * Registers LivePlayerActivity in Dagger's injector map under its class. Its subcomponent combines
 * the activity instance, ActivityModule and ProviderActivityModule.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.player.livePlayer.LivePlayerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(
    subcomponents = AppModule_ContributeLivePlayerActivity.LivePlayerActivitySubcomponent.class
)
public abstract class AppModule_ContributeLivePlayerActivity {
  private AppModule_ContributeLivePlayerActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LivePlayerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LivePlayerActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          ActivityModule.class,
          ProviderActivityModule.class
      }
  )
  @ForActivity
  public interface LivePlayerActivitySubcomponent extends AndroidInjector<LivePlayerActivity> {
    // create receives the LivePlayerActivity being injected and returns a new subcomponent for it.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LivePlayerActivity> {
    }
  }
}

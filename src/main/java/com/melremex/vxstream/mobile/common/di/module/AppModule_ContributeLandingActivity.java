/*
 * Maps LandingActivity to its own Dagger subcomponent factory, so the injector can build a
 * per-instance graph for it from ActivityModule and ProviderActivityModule.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.LandingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(
    subcomponents = AppModule_ContributeLandingActivity.LandingActivitySubcomponent.class
)
public abstract class AppModule_ContributeLandingActivity {
  private AppModule_ContributeLandingActivity() {}

  /**
   * Worked case: injecting a LandingActivity looks up the key LandingActivity.class and gets this
   * factory. The factory's create is called with the activity, and the new subcomponent then
   * injects it.
   */
  @Binds
  @IntoMap
  @ClassKey(LandingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LandingActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          ActivityModule.class,
          ProviderActivityModule.class
      }
  )
  @ForActivity
  public interface LandingActivitySubcomponent extends AndroidInjector<LandingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LandingActivity> {
    }
  }
}

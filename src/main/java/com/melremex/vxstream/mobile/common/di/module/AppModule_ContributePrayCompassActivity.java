/*
 * Gives Dagger a way to inject PrayCompassActivity. The module declares the activity's
 * subcomponent and binds its factory into the injector map, and the subcomponent installs
 * ActivityModule and ProviderActivityModule under @ForActivity.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.pray.view.PrayCompassActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(
    subcomponents = AppModule_ContributePrayCompassActivity.PrayCompassActivitySubcomponent.class
)
public abstract class AppModule_ContributePrayCompassActivity {
  /**
   * Never instantiated, since the class only carries abstract declarations for Dagger.
   */
  private AppModule_ContributePrayCompassActivity() {}

  /**
   * PrayCompassActivity, from the com.melremex.pray package, is looked up by its exact runtime
   * class in the shared injector map.
   */
  @Binds
  @IntoMap
  @ClassKey(PrayCompassActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrayCompassActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          ActivityModule.class,
          ProviderActivityModule.class
      }
  )
  @ForActivity
  public interface PrayCompassActivitySubcomponent extends AndroidInjector<PrayCompassActivity> {
    // create takes the PrayCompassActivity instance, which becomes available inside its own
    // subcomponent graph along with the modules' bindings.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrayCompassActivity> {
    }
  }
}

/*
 * Wires NearbyMosquesActivity, from the com.melremex.pray package, into Dagger's class-keyed
 * injector map. Each instance gets a subcomponent built from ActivityModule and
 * ProviderActivityModule.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.pray.view.NearbyMosquesActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(
    subcomponents = AppModule_ContributeNearbyMosquesActivity.NearbyMosquesActivitySubcomponent.class
)
public abstract class AppModule_ContributeNearbyMosquesActivity {
  private AppModule_ContributeNearbyMosquesActivity() {}

  /**
   * Worked case: injecting a NearbyMosquesActivity selects the key NearbyMosquesActivity.class and
   * obtains this factory. The factory creates a subcomponent with the activity, which then injects
   * its members.
   */
  @Binds
  @IntoMap
  @ClassKey(NearbyMosquesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NearbyMosquesActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          ActivityModule.class,
          ProviderActivityModule.class
      }
  )
  @ForActivity
  public interface NearbyMosquesActivitySubcomponent extends AndroidInjector<NearbyMosquesActivity> {
    // Dagger implements this interface, and its create takes only the activity.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NearbyMosquesActivity> {
    }
  }
}

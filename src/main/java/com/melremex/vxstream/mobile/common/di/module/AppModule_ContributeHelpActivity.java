/*
 * Binds the subcomponent factory for HelpsActivity into Dagger's class-keyed injector map, so each
 * injected instance gets its own graph.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.helps.HelpsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(
    subcomponents = AppModule_ContributeHelpActivity.HelpsActivitySubcomponent.class
)
public abstract class AppModule_ContributeHelpActivity {
  private AppModule_ContributeHelpActivity() {}

  /**
   * Lookup uses the instance's runtime class, so the object must be exactly a HelpsActivity for
   * this entry to apply.
   */
  @Binds
  @IntoMap
  @ClassKey(HelpsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HelpsActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          ActivityModule.class,
          ProviderActivityModule.class
      }
  )
  @ForActivity
  public interface HelpsActivitySubcomponent extends AndroidInjector<HelpsActivity> {
    // Building the subcomponent needs nothing but the HelpsActivity instance passed to create.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HelpsActivity> {
    }
  }
}

/*
 * Binds MainActivity's subcomponent factory into Dagger's class-keyed injector map so MainActivity
 * can be member-injected.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(
    subcomponents = AppModule_ContributeMainActivity.MainActivitySubcomponent.class
)
public abstract class AppModule_ContributeMainActivity {
  private AppModule_ContributeMainActivity() {}

  /**
   * The map key must equal the injected object's runtime class. Any other activity class reaching
   * the injector will not use this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

  /**
   * ActivityModule and ProviderActivityModule are installed in this subcomponent, so their
   * bindings are visible to MainActivity's injection but not to the parent component.
   */
  @Subcomponent(
      modules = {
          ActivityModule.class,
          ProviderActivityModule.class
      }
  )
  @ForActivity
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {
    }
  }
}

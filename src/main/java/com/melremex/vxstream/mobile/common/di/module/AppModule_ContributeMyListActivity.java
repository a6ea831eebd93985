/*
 * Adds MyListActivity to Dagger's Android injector map, keyed by its class, so that injecting it
 * builds a subcomponent from the activity and the two activity modules.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.setting.list.MyListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(
    subcomponents = AppModule_ContributeMyListActivity.MyListActivitySubcomponent.class
)
public abstract class AppModule_ContributeMyListActivity {
  /**
   * Blocks instantiation, since Dagger only reads the annotations.
   */
  private AppModule_ContributeMyListActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MyListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyListActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          ActivityModule.class,
          ProviderActivityModule.class
      }
  )
  @ForActivity
  public interface MyListActivitySubcomponent extends AndroidInjector<MyListActivity> {
    // Each create call returns a new subcomponent, so objects scoped to one MyListActivity are not
    // shared with another.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyListActivity> {
    }
  }
}

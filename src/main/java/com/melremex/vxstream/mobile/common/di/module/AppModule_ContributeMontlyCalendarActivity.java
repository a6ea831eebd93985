/*
 * Wires MontlyCalendarActivity into Dagger's Android injection. A class-keyed map entry returns a
 * factory, and each call to create builds a subcomponent holding the activity and the bindings of
 * ActivityModule and ProviderActivityModule.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.pray.view.MontlyCalendarActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

/**
 * The subcomponents list lets the parent component supply the nested Factory to the binding below.
 */
@Module(
    subcomponents = AppModule_ContributeMontlyCalendarActivity.MontlyCalendarActivitySubcomponent.class
)
public abstract class AppModule_ContributeMontlyCalendarActivity {
  private AppModule_ContributeMontlyCalendarActivity() {}

  /**
   * MontlyCalendarActivity comes from the com.melremex.pray package but is injected through this
   * same map, keyed by its class.
   */
  @Binds
  @IntoMap
  @ClassKey(MontlyCalendarActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MontlyCalendarActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          ActivityModule.class,
          ProviderActivityModule.class
      }
  )
  @ForActivity
  public interface MontlyCalendarActivitySubcomponent extends AndroidInjector<MontlyCalendarActivity> {
    // The factory needs only the activity instance to build the subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MontlyCalendarActivity> {
    }
  }
}

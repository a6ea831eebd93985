/*
 * Gives Dagger's Android injector a way to build a LiveDetailActivity subcomponent. The factory is
 * bound by class key, and the subcomponent installs the shared activity modules under
 * @ForActivity.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.liveDetail.LiveDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(
    subcomponents = AppModule_ContributeLiveDetailActivity.LiveDetailActivitySubcomponent.class
)
public abstract class AppModule_ContributeLiveDetailActivity {
  private AppModule_ContributeLiveDetailActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LiveDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LiveDetailActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent is created for each injected activity instance, so objects scoped to it are
   * not shared between two LiveDetailActivity instances.
   */
  @Subcomponent(
      modules = {
          ActivityModule.class,
          ProviderActivityModule.class
      }
  )
  @ForActivity
  public interface LiveDetailActivitySubcomponent extends AndroidInjector<LiveDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LiveDetailActivity> {
    }
  }
}

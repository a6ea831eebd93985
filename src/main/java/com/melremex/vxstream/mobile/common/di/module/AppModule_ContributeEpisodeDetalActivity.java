/*
 * Registers EpisodeDetailActivity with Dagger's Android injection map. Injecting one builds a
 * fresh subcomponent that holds the activity plus ActivityModule and ProviderActivityModule, and
 * that subcomponent fills the activity's @Inject members.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.detail.EpisodeDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(
    subcomponents = AppModule_ContributeEpisodeDetalActivity.EpisodeDetailActivitySubcomponent.class
)
public abstract class AppModule_ContributeEpisodeDetalActivity {
  private AppModule_ContributeEpisodeDetalActivity() {}

  /**
   * The key is the exact class. Injecting an EpisodeDetailActivity finds this factory, but a
   * subclass of it would find no entry.
   */
  @Binds
  @IntoMap
  @ClassKey(EpisodeDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EpisodeDetailActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          ActivityModule.class,
          ProviderActivityModule.class
      }
  )
  @ForActivity
  public interface EpisodeDetailActivitySubcomponent extends AndroidInjector<EpisodeDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EpisodeDetailActivity> {
    }
  }
}

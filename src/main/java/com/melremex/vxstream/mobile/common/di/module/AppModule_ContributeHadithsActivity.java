/*
 * Makes HadithsActivity injectable through Dagger's Android injector map by binding its
 * subcomponent factory under the activity's class.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.hadiths.view.HadithsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(
    subcomponents = AppModule_ContributeHadithsActivity.HadithsActivitySubcomponent.class
)
public abstract class AppModule_ContributeHadithsActivity {
  private AppModule_ContributeHadithsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(HadithsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HadithsActivitySubcomponent.Factory builder);

  /**
   * The same two modules as every other activity subcomponent in this package are installed, so a
   * change to them affects HadithsActivity too.
   */
  @Subcomponent(
      modules = {
          ActivityModule.class,
          ProviderActivityModule.class
      }
  )
  @ForActivity
  public interface HadithsActivitySubcomponent extends AndroidInjector<HadithsActivity> {
    // Dagger implements this factory. The @Binds method above needs no body because it only maps
    // this interface to the wider factory type.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HadithsActivity> {
    }
  }
}

/*
 * Links FragmentHolderActivity to a subcomponent factory in Dagger's class-keyed injector map.
 * Each injection creates a new subcomponent whose graph combines the parent component's bindings,
 * the activity and the two listed modules.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(
    subcomponents = AppModule_ContributeFragmentHolderActivity.FragmentHolderActivitySubcomponent.class
)
public abstract class AppModule_ContributeFragmentHolderActivity {
  private AppModule_ContributeFragmentHolderActivity() {}

  /**
   * Dagger fails the build if another module in the same component adds the
   * FragmentHolderActivity.class key again.
   */
  @Binds
  @IntoMap
  @ClassKey(FragmentHolderActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FragmentHolderActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          ActivityModule.class,
          ProviderActivityModule.class
      }
  )
  @ForActivity
  public interface FragmentHolderActivitySubcomponent extends AndroidInjector<FragmentHolderActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FragmentHolderActivity> {
    }
  }
}

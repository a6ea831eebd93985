/*
 * Gives HadithFragment a dedicated Dagger subcomponent and binds that subcomponent's factory into
 * the injector map that dagger.android searches by class.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.hadiths.view.HadithFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

/**
 * This is a dagger.android.AndroidInjector for
 * com.melremex.vxstream.mobile.mvvm.hadiths.view.HadithFragment.
 */
@Module(
  subcomponents = ActivityModule_ContributeHadithFragment.HadithFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeHadithFragment {
  private ActivityModule_ContributeHadithFragment() {}

  /**
   * A duplicate HadithFragment key from another module installed into the same map would stop the
   * Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(HadithFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HadithFragmentSubcomponent.Factory builder);

  /**
   * A new subcomponent is built for each injection; FragmentModule and ProviderFragmentModule
   * bindings are visible only inside it.
   */
  @ForFragment
  @Subcomponent(modules = {FragmentModule.class, com.melremex.vxstream.mobile.common.di.module.ProviderFragmentModule.class})
  public interface HadithFragmentSubcomponent extends AndroidInjector<HadithFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HadithFragment> {}
  }
}

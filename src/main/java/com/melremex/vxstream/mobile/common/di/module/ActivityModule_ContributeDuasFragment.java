/*
 * Gives DuasFragment its own Dagger subcomponent and binds that subcomponent's factory into the
 * map that dagger.android searches by fragment class.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.duas.view.DuasFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

/**
 * This is a dagger.android.AndroidInjector for
 * com.melremex.vxstream.mobile.mvvm.duas.view.DuasFragment.
 */
@Module(
  subcomponents = ActivityModule_ContributeDuasFragment.DuasFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeDuasFragment {
  /**
   * Private constructor: the class holds only abstract binding declarations and is never
   * instantiated.
   */
  private ActivityModule_ContributeDuasFragment() {}

  /**
   * Binds instead of provides, so the Dagger-built factory itself becomes the map value with no
   * wrapper object.
   */
  @Binds
  @IntoMap
  @ClassKey(DuasFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DuasFragmentSubcomponent.Factory builder);

  @ForFragment
  @Subcomponent(modules = {FragmentModule.class, com.melremex.vxstream.mobile.common.di.module.ProviderFragmentModule.class})
  public interface DuasFragmentSubcomponent extends AndroidInjector<DuasFragment> {
    // create receives the DuasFragment being injected and returns the subcomponent whose inject
    // call fills its @Inject members.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DuasFragment> {}
  }
}

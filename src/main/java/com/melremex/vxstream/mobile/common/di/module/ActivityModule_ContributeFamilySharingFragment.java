/*
 * Sets up FamilySharingFragment for dagger.android injection: a child subcomponent is declared on
 * the module, and its factory is placed in the injector map keyed by the fragment class.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.familySharing.FamilySharingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

/**
 * This is a dagger.android.AndroidInjector for
 * com.melremex.vxstream.mobile.mvvm.familySharing.FamilySharingFragment.
 */
@Module(
  subcomponents = ActivityModule_ContributeFamilySharingFragment.FamilySharingFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeFamilySharingFragment {
  /**
   * Private constructor; only Dagger reads this class, as a container of binding declarations.
   */
  private ActivityModule_ContributeFamilySharingFragment() {}

  /**
   * Adds one entry to the shared map of injector factories; every installed module of this shape
   * contributes one key.
   */
  @Binds
  @IntoMap
  @ClassKey(FamilySharingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FamilySharingFragmentSubcomponent.Factory builder);

  @ForFragment
  @Subcomponent(modules = {FragmentModule.class, com.melremex.vxstream.mobile.common.di.module.ProviderFragmentModule.class})
  public interface FamilySharingFragmentSubcomponent extends AndroidInjector<FamilySharingFragment> {
    // create takes the fragment instance and binds it within the new subcomponent before injection
    // runs.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FamilySharingFragment> {}
  }
}

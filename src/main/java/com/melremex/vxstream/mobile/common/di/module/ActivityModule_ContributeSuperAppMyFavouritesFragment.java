package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.allFavorites.SuperAppMyFavouritesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

/**
 * This is a dagger.Module.
 */
@Module(
  subcomponents = ActivityModule_ContributeSuperAppMyFavouritesFragment.SuperAppMyFavouritesFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeSuperAppMyFavouritesFragment {
  /**
   * Holds abstract declarations only, so it has no instances.
   */
  private ActivityModule_ContributeSuperAppMyFavouritesFragment() {}

  /**
   * This module declares, but does not define, bindings. It is implemented in generated @Subcomponents and installed in @Module.subcomponents(). To satisfy the binding for @ClassKey(SuperAppMyFavouritesFragment.class), install ActivityModule_ContributeSuperAppMyFavouritesFragment.SuperAppMyFavouritesFragmentSubcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(SuperAppMyFavouritesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SuperAppMyFavouritesFragmentSubcomponent.Factory builder);

  /**
   * One subcomponent per injected SuperAppMyFavouritesFragment; ForFragment-scoped bindings from
   * its two modules are shared only within that fragment.
   */
  @Subcomponent(
    modules = {
      FragmentModule.class,
      ProviderFragmentModule.class
    }
  )
  @ForFragment
  public interface SuperAppMyFavouritesFragmentSubcomponent extends AndroidInjector<SuperAppMyFavouritesFragment> {
    // Its class key may be contributed only once across installed modules; a second factory for
    // this fragment fails the build.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SuperAppMyFavouritesFragment> {}
  }
}

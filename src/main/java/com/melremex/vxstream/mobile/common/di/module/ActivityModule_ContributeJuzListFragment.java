/*
 * Makes JuzListFragment injectable through dagger.android: a child subcomponent is declared for it
 * and its factory is added to the injector map keyed by fragment class.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.quran.view.JuzListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

/**
 * This is a dagger.android.AndroidInjector for
 * com.melremex.vxstream.mobile.mvvm.quran.view.JuzListFragment.
 */
@Module(
  subcomponents = ActivityModule_ContributeJuzListFragment.JuzListFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeJuzListFragment {
  private ActivityModule_ContributeJuzListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(JuzListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(JuzListFragmentSubcomponent.Factory builder);

  @ForFragment
  @Subcomponent(modules = {FragmentModule.class, com.melremex.vxstream.mobile.common.di.module.ProviderFragmentModule.class})
  public interface JuzListFragmentSubcomponent extends AndroidInjector<JuzListFragment> {
    // Dagger implements create, which binds the passed JuzListFragment into the subcomponent
    // before injection runs.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<JuzListFragment> {}
  }
}

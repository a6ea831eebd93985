/*
 * Makes EmailDialogFragment injectable through dagger.android by declaring a child subcomponent
 * for it and adding that subcomponent's factory to the injector map keyed by the fragment class.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.emailDialogFragment.EmailDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

/**
 * This is a dagger.android.AndroidInjector for
 * com.melremex.vxstream.mobile.view.emailDialogFragment.EmailDialogFragment.
 */
@Module(
  subcomponents = ActivityModule_ContributeEmailDialogFragment.EmailDialogFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeEmailDialogFragment {
  private ActivityModule_ContributeEmailDialogFragment() {}

  /**
   * When the fragment asks to be injected, its runtime class selects this factory from the map,
   * and the factory builds the subcomponent that performs the injection.
   */
  @Binds
  @IntoMap
  @ClassKey(EmailDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmailDialogFragmentSubcomponent.Factory builder);

  /**
   * Bindings from FragmentModule and ProviderFragmentModule are visible only inside this
   * subcomponent, together with everything the parent component exposes.
   */
  @ForFragment
  @Subcomponent(modules = {FragmentModule.class, com.melremex.vxstream.mobile.common.di.module.ProviderFragmentModule.class})
  public interface EmailDialogFragmentSubcomponent extends AndroidInjector<EmailDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmailDialogFragment> {}
  }
}

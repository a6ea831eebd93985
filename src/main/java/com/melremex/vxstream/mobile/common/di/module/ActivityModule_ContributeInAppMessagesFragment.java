/*
 * Declares the Dagger subcomponent that injects InAppMessagesFragment and binds its factory into
 * the map dagger.android reads by fragment class, so injecting that fragment builds this
 * subcomponent.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.messages.view.InAppMessagesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

/**
 * This is a dagger.android.AndroidInjector for
 * com.melremex.vxstream.mobile.mvvm.messages.view.InAppMessagesFragment.
 */
@Module(
  subcomponents = ActivityModule_ContributeInAppMessagesFragment.InAppMessagesFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeInAppMessagesFragment {
  private ActivityModule_ContributeInAppMessagesFragment() {}

  /**
   * Its class key differs from the dialog fragment's entry, so the two message fragments get
   * separate injectors.
   */
  @Binds
  @IntoMap
  @ClassKey(InAppMessagesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InAppMessagesFragmentSubcomponent.Factory builder);

  /**
   * Inside this subcomponent the parent component's bindings and those of FragmentModule and
   * ProviderFragmentModule are all resolvable.
   */
  @ForFragment
  @Subcomponent(modules = {FragmentModule.class, com.melremex.vxstream.mobile.common.di.module.ProviderFragmentModule.class})
  public interface InAppMessagesFragmentSubcomponent extends AndroidInjector<InAppMessagesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InAppMessagesFragment> {}
  }
}

package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.praySettings.view.TranslationLanguagesFragment;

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
  subcomponents = ActivityModule_ContributeTranslationLanguagesFragment.TranslationLanguagesFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeTranslationLanguagesFragment {
  /**
   * Never instantiated, since it contains abstract declarations only.
   */
  private ActivityModule_ContributeTranslationLanguagesFragment() {}

  /**
   * This module declares, but does not define, bindings. It is implemented in generated @Subcomponents and installed in @Module.subcomponents(). To satisfy the binding for @ClassKey(TranslationLanguagesFragment.class), install ActivityModule_ContributeTranslationLanguagesFragment.TranslationLanguagesFragmentSubcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(TranslationLanguagesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TranslationLanguagesFragmentSubcomponent.Factory builder);

  /**
   * A new subcomponent per injected TranslationLanguagesFragment, so ForFragment-scoped bindings
   * from its two modules live per fragment instance.
   */
  @Subcomponent(
    modules = {
      FragmentModule.class,
      ProviderFragmentModule.class
    }
  )
  @ForFragment
  public interface TranslationLanguagesFragmentSubcomponent extends AndroidInjector<TranslationLanguagesFragment> {
    // create() takes the fragment itself, which then becomes injectable inside this subcomponent
    // and its modules.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TranslationLanguagesFragment> {}
  }
}

/*
 * Registers InAppMessagesDialogFragment for dagger.android injection: a child subcomponent is
 * declared on the module, and its factory goes into the class-keyed injector map through which
 * injection of that dialog fragment is routed.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.dialog.InAppMessagesDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

/**
 * This is a dagger.android.AndroidInjector for
 * com.melremex.vxstream.mobile.mvvm.dialog.InAppMessagesDialogFragment.
 */
@Module(
  subcomponents = ActivityModule_ContributeInAppMessageSDialogFragment.InAppMessagesDialogFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeInAppMessageSDialogFragment {
  private ActivityModule_ContributeInAppMessageSDialogFragment() {}

  /**
   * The key class is InAppMessagesDialogFragment even though the module name differs; lookup goes
   * by this key, not by the module name.
   */
  @Binds
  @IntoMap
  @ClassKey(InAppMessagesDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InAppMessagesDialogFragmentSubcomponent.Factory builder);

  /**
   * Scoped bindings live as long as this subcomponent instance, one per injection, and the two
   * modules provide fragment-level bindings.
   */
  @ForFragment
  @Subcomponent(modules = {FragmentModule.class, com.melremex.vxstream.mobile.common.di.module.ProviderFragmentModule.class})
  public interface InAppMessagesDialogFragmentSubcomponent extends AndroidInjector<InAppMessagesDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InAppMessagesDialogFragment> {}
  }
}

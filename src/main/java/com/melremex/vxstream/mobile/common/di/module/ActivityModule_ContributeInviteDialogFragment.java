/*
 * Supplies the injector for InvitedDialogFragment by declaring a child subcomponent and binding
 * its factory into the class-keyed map that dagger.android uses at injection time.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.dialog.InvitedDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

/**
 * This is a dagger.android.AndroidInjector for
 * com.melremex.vxstream.mobile.mvvm.dialog.InvitedDialogFragment.
 */
@Module(
  subcomponents = ActivityModule_ContributeInviteDialogFragment.InvitedDialogFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeInviteDialogFragment {
  private ActivityModule_ContributeInviteDialogFragment() {}

  /**
   * The key is InvitedDialogFragment, matching the subcomponent's type parameter; a mismatch would
   * route the fragment to no injector.
   */
  @Binds
  @IntoMap
  @ClassKey(InvitedDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InvitedDialogFragmentSubcomponent.Factory builder);

  /**
   * Each injection creates its own subcomponent, so ForFragment-scoped objects are not shared
   * between dialog instances.
   */
  @ForFragment
  @Subcomponent(modules = {FragmentModule.class, com.melremex.vxstream.mobile.common.di.module.ProviderFragmentModule.class})
  public interface InvitedDialogFragmentSubcomponent extends AndroidInjector<InvitedDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InvitedDialogFragment> {}
  }
}

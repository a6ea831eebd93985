/*
 * Supplies EpgListDialogFragment's injector by declaring a child subcomponent and binding its
 * factory into the map that dagger.android reads by class, so the fragment's members are filled
 * from this subcomponent.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.player.livePlayer.epgList.EpgListDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

/**
 * This is a dagger.android.AndroidInjector for
 * com.melremex.vxstream.mobile.view.player.livePlayer.epgList.EpgListDialogFragment.
 */
@Module(
  subcomponents = ActivityModule_ContributeEpgListDialogFragment.EpgListDialogFragmentSubcomponent.class
)
public abstract class ActivityModule_ContributeEpgListDialogFragment {
  private ActivityModule_ContributeEpgListDialogFragment() {}

  /**
   * The map key is the exact class, so a subclass of EpgListDialogFragment would not match this
   * entry.
   */
  @Binds
  @IntoMap
  @ClassKey(EpgListDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EpgListDialogFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent installs FragmentModule and ProviderFragmentModule, and it can also draw on
   * any binding from its parent component.
   */
  @ForFragment
  @Subcomponent(modules = {FragmentModule.class, com.melremex.vxstream.mobile.common.di.module.ProviderFragmentModule.class})
  public interface EpgListDialogFragmentSubcomponent extends AndroidInjector<EpgListDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EpgListDialogFragment> {}
  }
}

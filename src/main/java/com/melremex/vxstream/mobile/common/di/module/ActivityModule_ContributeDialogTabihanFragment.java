/*
 * Registers TasbihDialogFragment in the class-keyed injector map, backed by a subcomponent built
 * for each dialog instance from the two fragment modules and the parent graph.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.dialog.TasbihDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = {ActivityModule_ContributeDialogTabihanFragment.TasbihDialogFragmentSubcomponent.class})
public abstract class ActivityModule_ContributeDialogTabihanFragment {

    private ActivityModule_ContributeDialogTabihanFragment() {
    }

    // The key is TasbihDialogFragment.class; the dialog's exact runtime class must match it for
    // injection to find this entry.
    @Binds
    @IntoMap
    @ClassKey(TasbihDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TasbihDialogFragmentSubcomponent.Factory builder);

    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface TasbihDialogFragmentSubcomponent extends AndroidInjector<TasbihDialogFragment> {

        // create(dialog) binds the dialog instance into a fresh subcomponent.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TasbihDialogFragment> {
        }
    }
}

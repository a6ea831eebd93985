/*
 * Hooks the selection bottom sheet into member injection. The sheet's class is the key to a child
 * component factory, and that component draws on the two shared fragment modules.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.selectionBottomSheet.SelectionBottomSheetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributeSelectionBottomSheetFragment.SelectionBottomSheetFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeSelectionBottomSheetFragment {
    /**
     * Only abstract binding methods live here, so the private constructor keeps the module class
     * from being instantiated.
     */
    private ActivityModule_ContributeSelectionBottomSheetFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SelectionBottomSheetFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectionBottomSheetFragmentSubcomponent.Factory builder);

    /**
     * Every injection of a sheet builds a separate subcomponent from this interface.
     */
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    @ForFragment
    public
    interface SelectionBottomSheetFragmentSubcomponent extends AndroidInjector<SelectionBottomSheetFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SelectionBottomSheetFragment> {
        }
    }
}

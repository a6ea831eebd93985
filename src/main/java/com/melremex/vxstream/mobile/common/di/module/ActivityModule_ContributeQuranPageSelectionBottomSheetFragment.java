/*
 * Enables member injection for the Quran page selection bottom sheet. It declares a child
 * component for the sheet and binds that component's factory into the injector map, keyed by the
 * sheet's class.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.quran.view.pageBottomSheet.QuranPageSelectionBottomSheetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributeQuranPageSelectionBottomSheetFragment.QuranPageSelectionBottomSheetFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeQuranPageSelectionBottomSheetFragment {
    private ActivityModule_ContributeQuranPageSelectionBottomSheetFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(QuranPageSelectionBottomSheetFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QuranPageSelectionBottomSheetFragmentSubcomponent.Factory builder);

    /**
     * No modules are listed, so every injected field of the sheet must be satisfiable from the
     * parent graph or from the sheet instance bound on creation. A field needing a binding that
     * only the fragment modules offer would fail the graph build.
     */
    @Subcomponent
    @ForFragment
    public
    interface QuranPageSelectionBottomSheetFragmentSubcomponent extends AndroidInjector<QuranPageSelectionBottomSheetFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<QuranPageSelectionBottomSheetFragment> {
        }
    }
}

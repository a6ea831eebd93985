/*
 * Makes CategoryFilterBottomSheetFragment injectable through dagger.android by binding a factory
 * for its own subcomponent into the class-keyed map; the subcomponent combines FragmentModule and
 * ProviderFragmentModule with the parent graph.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.homeCategory.CategoryFilterBottomSheetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = {ActivityModule_ContributeCategoryFilterBottomSheetFragment.CategoryFilterBottomSheetFragmentSubcomponent.class})
public abstract class ActivityModule_ContributeCategoryFilterBottomSheetFragment {

    private ActivityModule_ContributeCategoryFilterBottomSheetFragment() {
    }

    // The map value type is the wildcard Factory, so entries for many fragment classes can share
    // one map.
    @Binds
    @IntoMap
    @ClassKey(CategoryFilterBottomSheetFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CategoryFilterBottomSheetFragmentSubcomponent.Factory builder);

    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface CategoryFilterBottomSheetFragmentSubcomponent extends AndroidInjector<CategoryFilterBottomSheetFragment> {

        // Each create call yields a new subcomponent, so each bottom sheet gets its own.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CategoryFilterBottomSheetFragment> {
        }
    }
}

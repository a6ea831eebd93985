/*
 * Makes the rating bottom sheet injectable. Its child component combines the fragment and provider
 * fragment modules with the parent graph, and the component's factory is stored in the class-keyed
 * injector map.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.rating.RatingBottomSheetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributeRatingBottomSheetFragment.RatingBottomSheetFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeRatingBottomSheetFragment {
    private ActivityModule_ContributeRatingBottomSheetFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(RatingBottomSheetFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RatingBottomSheetFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    @ForFragment
    public
    interface RatingBottomSheetFragmentSubcomponent extends AndroidInjector<RatingBottomSheetFragment> {
        // Calling create with the sheet builds the subcomponent and returns the injector that then
        // fills the sheet's fields.
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<RatingBottomSheetFragment> {
        }
    }
}

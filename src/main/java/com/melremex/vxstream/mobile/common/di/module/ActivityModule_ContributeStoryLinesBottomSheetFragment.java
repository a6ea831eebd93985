/*
 * Wires member injection for the story lines bottom sheet. The dispatcher finds this child
 * component's factory by the sheet's class, builds the component with the sheet bound in, and
 * injects the sheet.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.detail.storyLinesBottomSheet.StoryLinesBottomSheetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributeStoryLinesBottomSheetFragment.StoryLinesBottomSheetFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeStoryLinesBottomSheetFragment {
    private ActivityModule_ContributeStoryLinesBottomSheetFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(StoryLinesBottomSheetFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoryLinesBottomSheetFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    @ForFragment
    public
    interface StoryLinesBottomSheetFragmentSubcomponent extends AndroidInjector<StoryLinesBottomSheetFragment> {
        // The factory adds no methods of its own. Its create method comes from the library factory
        // type and receives the sheet being injected.
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<StoryLinesBottomSheetFragment> {
        }
    }
}

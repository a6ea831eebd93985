/*
 * Puts BookmarkListFragment in the class-keyed injector map, with its own subcomponent created for
 * each injected fragment.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.quran.view.BookmarkListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = {ActivityModule_ContributeBookmarkListFragment.BookmarkListFragmentSubcomponent.class})
public abstract class ActivityModule_ContributeBookmarkListFragment {

    private ActivityModule_ContributeBookmarkListFragment() {
    }

    // The entry is matched by the fragment's exact class.
    @Binds
    @IntoMap
    @ClassKey(BookmarkListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookmarkListFragmentSubcomponent.Factory builder);

    @ForFragment
    @Subcomponent
    public interface BookmarkListFragmentSubcomponent extends AndroidInjector<BookmarkListFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BookmarkListFragment> {
        }
    }
}

/*
 * Declares the child component that injects the search fragment and maps its factory under the
 * fragment's class for the dispatching injector.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.SearchFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributeSearchFragment.SearchFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeSearchFragment {
    private ActivityModule_ContributeSearchFragment() {
    }

    /**
     * The wildcard value type lets factories for many fragment types share one map. The dispatcher
     * picks the right one by looking up the instance's own class.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    @ForFragment
    public
    interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SearchFragment> {
        }
    }
}

/*
 * Registers SearchActivity with dagger.android. The nested subcomponent uses ActivityModule and
 * ProviderActivityModule, and its factory is bound into the class-keyed injector map. A
 * dispatching injector finds it by SearchActivity.class and builds the subcomponent when the
 * activity is injected.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.search.SearchActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributeSearchActivty.SearchActivitySubcomponent.class)
public abstract class AppModule_ContributeSearchActivty {
    private AppModule_ContributeSearchActivty() {
    }

    /**
     * The ClassKey names SearchActivity, and that key must appear only once in the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
            modules = {
                    ActivityModule.class,
                    ProviderActivityModule.class
            }
    )
    public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {
        // Each create call builds a fresh subcomponent for the given activity.
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<SearchActivity> {}
    }
}

/*
 * Registers the injector for CategoryEpisodeActivity by adding its subcomponent factory to the
 * injector map keyed by the activity class.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.category.CategoryEpisodeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(subcomponents = AppModule_ContributeCategoryEpisodeActivity.CategoryEpisodeActivitySubcomponent.class)
public abstract class AppModule_ContributeCategoryEpisodeActivity {
    private AppModule_ContributeCategoryEpisodeActivity() {
    }

    /**
     * The key must equal the activity's exact runtime class, so injecting a subclass finds no
     * entry. A duplicate key elsewhere in the same map stops the graph from compiling.
     */
    @Binds
    @IntoMap
    @ClassKey(CategoryEpisodeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CategoryEpisodeActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
        modules = {ActivityModule.class, ProviderActivityModule.class}
    )
    public interface CategoryEpisodeActivitySubcomponent extends AndroidInjector<CategoryEpisodeActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CategoryEpisodeActivity> {
        }
    }
}

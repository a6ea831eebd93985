/*
 * Registers NamesActivity with dagger.android. The subcomponent declared here draws on
 * ActivityModule and ProviderActivityModule. Its factory is placed in a class-keyed map, and the
 * dispatching injector selects it by NamesActivity.class when that activity is injected.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.names.view.NamesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributeSuperNamesActivity.NamesActivitySubcomponent.class)
public abstract class AppModule_ContributeSuperNamesActivity {
    private AppModule_ContributeSuperNamesActivity() {
    }

    /**
     * The key is NamesActivity.class, not the module's own name, and it must be unique in the
     * graph.
     */
    @Binds
    @IntoMap
    @ClassKey(NamesActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NamesActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
            modules = {
                    ActivityModule.class,
                    ProviderActivityModule.class
            }
    )
    public interface NamesActivitySubcomponent extends AndroidInjector<NamesActivity> {
        // create receives the NamesActivity instance and builds its subcomponent.
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<NamesActivity> {}
    }
}

/*
 * Registers WelcomeActivity for dagger.android injection. The factory for the nested subcomponent
 * goes into the injector-factory map keyed by WelcomeActivity.class. When the activity requests
 * injection, that factory builds a subcomponent with ActivityModule and ProviderActivityModule
 * bindings.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.welcome.WelcomeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributeWelcomeActivity.WelcomeActivitySubcomponent.class)
public abstract class AppModule_ContributeWelcomeActivity {
    private AppModule_ContributeWelcomeActivity() {
    }

    /**
     * The ClassKey must match WelcomeActivity exactly, and it may be bound only once in the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(WelcomeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WelcomeActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
            modules = {
                    ActivityModule.class,
                    ProviderActivityModule.class
            }
    )
    public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
        // Each create call makes a separate subcomponent for the given activity.
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<WelcomeActivity> {}
    }
}

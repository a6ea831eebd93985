/*
 * Hooks SignInActivity into dagger.android. Its subcomponent installs ActivityModule and
 * ProviderActivityModule. The subcomponent's factory is stored in a map keyed by
 * SignInActivity.class, and a dispatching injector reads that map to build the subcomponent and
 * inject the activity.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.sign.in.SignInActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributeSignInActivity.SignInActivitySubcomponent.class)
public abstract class AppModule_ContributeSignInActivity {
    private AppModule_ContributeSignInActivity() {
    }

    /**
     * SignInActivity.class may be bound only once in this map across the whole graph.
     */
    @Binds
    @IntoMap
    @ClassKey(SignInActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignInActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
            modules = {
                    ActivityModule.class,
                    ProviderActivityModule.class
            }
    )
    public interface SignInActivitySubcomponent extends AndroidInjector<SignInActivity> {
        // The activity passed to create is the one this subcomponent injects.
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<SignInActivity> {}
    }
}

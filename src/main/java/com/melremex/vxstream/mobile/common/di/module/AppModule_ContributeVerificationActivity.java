/*
 * Makes VerificationActivity injectable through dagger.android. The nested subcomponent uses
 * ActivityModule and ProviderActivityModule. Its factory is added to the parent graph's
 * class-keyed map of injector factories, from which a dispatching injector builds the subcomponent
 * for the activity.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.verify.VerificationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributeVerificationActivity.VerificationActivitySubcomponent.class)
public abstract class AppModule_ContributeVerificationActivity {
    private AppModule_ContributeVerificationActivity() {
    }

    /**
     * Binding the Factory into the map is what lets the lookup by VerificationActivity.class
     * succeed at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(VerificationActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerificationActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
            modules = {
                    ActivityModule.class,
                    ProviderActivityModule.class
            }
    )
    public interface VerificationActivitySubcomponent extends AndroidInjector<VerificationActivity> {
        // The instance passed to create is the activity this subcomponent injects.
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<VerificationActivity> {}
    }
}

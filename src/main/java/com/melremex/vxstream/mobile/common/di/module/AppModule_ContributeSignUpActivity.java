/*
 * Registers SignUpActivity for dagger.android injection. A factory for the nested subcomponent,
 * which uses ActivityModule and ProviderActivityModule, is contributed to the class-keyed injector
 * map. Looking it up by SignUpActivity.class yields the subcomponent that injects the activity.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.sign.up.SignUpActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributeSignUpActivity.SignUpActivitySubcomponent.class)
public abstract class AppModule_ContributeSignUpActivity {
    private AppModule_ContributeSignUpActivity() {
    }

    /**
     * The map key is SignUpActivity.class; a duplicate key in the graph stops the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(SignUpActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignUpActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
            modules = {
                    ActivityModule.class,
                    ProviderActivityModule.class
            }
    )
    public interface SignUpActivitySubcomponent extends AndroidInjector<SignUpActivity> {
        // Each create call yields a new subcomponent for one activity instance.
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<SignUpActivity> {}
    }
}

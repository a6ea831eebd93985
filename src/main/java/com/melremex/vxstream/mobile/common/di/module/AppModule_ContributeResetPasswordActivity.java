/*
 * Supplies the dagger.android injector for ResetPasswordActivity. Under
 * ResetPasswordActivity.class, the map of injector factories receives this subcomponent's factory.
 * Looking up that key yields a subcomponent built with ActivityModule and ProviderActivityModule,
 * which injects the activity's members.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.sign.resetPassword.ResetPasswordActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributeResetPasswordActivity.ResetPasswordActivitySubcomponent.class)
public abstract class AppModule_ContributeResetPasswordActivity {
    private AppModule_ContributeResetPasswordActivity() {
    }

    /**
     * Without this entry, the injector-factory map has no factory for ResetPasswordActivity and
     * its injection fails.
     */
    @Binds
    @IntoMap
    @ClassKey(ResetPasswordActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ResetPasswordActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
            modules = {
                    ActivityModule.class,
                    ProviderActivityModule.class
            }
    )
    public interface ResetPasswordActivitySubcomponent extends AndroidInjector<ResetPasswordActivity> {
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<ResetPasswordActivity> {}
    }
}

/*
 * Registers AccountDeleteActivity for Android dispatching injection by binding the factory of its
 * own child subcomponent into the class-keyed injector map.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.helps.accountDelete.AccountDeleteActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(subcomponents = AppModule_ContributeAccounteleteActivity.AccountDeleteActivitySubcomponent.class)
public abstract class AppModule_ContributeAccounteleteActivity {
    private AppModule_ContributeAccounteleteActivity() {
    }

    /**
     * If this module is not installed in the parent component, the map has no entry for this key.
     * Injecting the activity then throws at runtime rather than failing at build time.
     */
    @Binds
    @IntoMap
    @ClassKey(AccountDeleteActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountDeleteActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
        modules = {ActivityModule.class, ProviderActivityModule.class}
    )
    public interface AccountDeleteActivitySubcomponent extends AndroidInjector<AccountDeleteActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AccountDeleteActivity> {
        }
    }
}

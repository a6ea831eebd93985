/*
 * Contributes an injector for AccountActivity by declaring a child subcomponent and binding its
 * factory into the class-keyed map of injector factories, from which dispatching injection picks
 * it by the activity's class.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.setting.account.AccountActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(subcomponents = AppModule_ConstribuAccountActivity.AccountActivitySubcomponent.class)
public abstract class AppModule_ConstribuAccountActivity {
    /**
     * The private constructor keeps the module from being instantiated. It holds only abstract
     * bindings, so Dagger never needs an instance.
     */
    private AppModule_ConstribuAccountActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(AccountActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
        modules = {ActivityModule.class, ProviderActivityModule.class}
    )
    public interface AccountActivitySubcomponent extends AndroidInjector<AccountActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AccountActivity> {
        }
    }
}

/*
 * Provides the injector for SubscriptionPlansActivity. Installing this module in a parent
 * component makes the nested subcomponent its child and adds one entry to the map of Android
 * injector factories.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.subscriptions.SubscriptionPlansActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(subcomponents = AppModule_ConstributeSubscriptionPlansActivity.SubscriptionPlansActivitySubcomponent.class)
public abstract class AppModule_ConstributeSubscriptionPlansActivity {
    private AppModule_ConstributeSubscriptionPlansActivity() {
    }

    /**
     * When the activity requests injection, the dispatcher looks up this entry by the activity's
     * class and calls the factory with the activity. It then injects the activity's fields through
     * the resulting subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(SubscriptionPlansActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SubscriptionPlansActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
        modules = {ActivityModule.class, ProviderActivityModule.class}
    )
    public interface SubscriptionPlansActivitySubcomponent extends AndroidInjector<SubscriptionPlansActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SubscriptionPlansActivity> {
        }
    }
}

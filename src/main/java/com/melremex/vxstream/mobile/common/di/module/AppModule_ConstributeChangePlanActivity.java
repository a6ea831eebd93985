/*
 * Wires ChangePlanActivity into dispatching injection. The declared subcomponent is created for
 * each activity, and its factory is reached through a map entry whose key is the activity class.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.subscriptions.ChangePlanActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(subcomponents = AppModule_ConstributeChangePlanActivity.ChangePlanActivitySubcomponent.class)
public abstract class AppModule_ConstributeChangePlanActivity {
    private AppModule_ConstributeChangePlanActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(ChangePlanActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangePlanActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
        modules = {ActivityModule.class, ProviderActivityModule.class}
    )
    public interface ChangePlanActivitySubcomponent extends AndroidInjector<ChangePlanActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangePlanActivity> {
        }
    }
}

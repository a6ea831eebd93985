/*
 * Makes SelectAvatarActivity injectable. The factory for the nested subcomponent, which installs
 * ActivityModule and ProviderActivityModule, is contributed to the parent graph's map of injector
 * factories. dagger.android uses SelectAvatarActivity.class to select it when the activity
 * requests injection.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.avatar.SelectAvatarActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributeSelectAvatarActivity.SelectAvatarActivitySubcomponent.class)
public abstract class AppModule_ContributeSelectAvatarActivity {
    private AppModule_ContributeSelectAvatarActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(SelectAvatarActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectAvatarActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
            modules = {
                    ActivityModule.class,
                    ProviderActivityModule.class
            }
    )
    public interface SelectAvatarActivitySubcomponent extends AndroidInjector<SelectAvatarActivity> {
        // create takes the activity instance that will be injected.
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<SelectAvatarActivity> {}
    }
}

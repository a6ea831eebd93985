/*
 * Registers ProfileListActivity for injection by dagger.android. The subcomponent is built from
 * ActivityModule and ProviderActivityModule, and its factory is stored in a class-keyed map. When
 * the activity is injected, the map entry for ProfileListActivity.class produces a subcomponent
 * that fills the activity's injected members.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.profile.ProfileListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributeProfileListActivity.ProfileListActivitySubcomponent.class)
public abstract class AppModule_ContributeProfileListActivity {
    private AppModule_ContributeProfileListActivity() {
    }

    /**
     * If this entry is removed, injecting ProfileListActivity finds no factory in the map and
     * fails at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileListActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileListActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
            modules = {
                    ActivityModule.class,
                    ProviderActivityModule.class,
            }
    )
    public interface ProfileListActivitySubcomponent extends AndroidInjector<ProfileListActivity> {
        // Builds one subcomponent per activity instance passed to create.
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<ProfileListActivity> {}
    }
}

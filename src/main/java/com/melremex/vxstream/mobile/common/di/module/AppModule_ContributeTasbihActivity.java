/*
 * Connects TasbihActivity to dagger.android member injection. The subcomponent factory, with
 * ActivityModule and ProviderActivityModule installed, is contributed into the injector map under
 * TasbihActivity.class. That entry is consulted whenever the activity requests injection.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.tasbih.view.TasbihActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributeTasbihActivity.TasbihActivitySubcomponent.class)
public abstract class AppModule_ContributeTasbihActivity {
    private AppModule_ContributeTasbihActivity() {
    }

    /**
     * A duplicate TasbihActivity.class key anywhere in the graph makes Dagger reject the map.
     */
    @Binds
    @IntoMap
    @ClassKey(TasbihActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TasbihActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
            modules = {
                    ActivityModule.class,
                    ProviderActivityModule.class
            }
    )
    public interface TasbihActivitySubcomponent extends AndroidInjector<TasbihActivity> {
        // A new subcomponent is built for every activity instance passed to create.
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<TasbihActivity> {}
    }
}

/*
 * Provides the dagger.android injector for QuranActivity. Its subcomponent factory is put into the
 * injector-factory map under QuranActivity.class. At injection time that factory creates a
 * subcomponent holding ActivityModule and ProviderActivityModule bindings, and the subcomponent
 * injects the activity.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.quran.view.QuranActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributeQuranActivity.QuranActivitySubcomponent.class)
public abstract class AppModule_ContributeQuranActivity {
    private AppModule_ContributeQuranActivity() {
    }

    /**
     * The key must be unique among all map contributions in this graph, or Dagger reports a
     * duplicate binding.
     */
    @Binds
    @IntoMap
    @ClassKey(QuranActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QuranActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
            modules = {
                    ActivityModule.class,
                    ProviderActivityModule.class
            }
    )
    public interface QuranActivitySubcomponent extends AndroidInjector<QuranActivity> {
        // create receives the QuranActivity being injected.
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<QuranActivity> {}
    }
}

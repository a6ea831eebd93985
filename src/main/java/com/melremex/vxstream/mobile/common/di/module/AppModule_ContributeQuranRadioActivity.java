/*
 * Contributes an injector for QuranRadioActivity to dagger.android's class-keyed factory map. The
 * nested subcomponent combines ActivityModule and ProviderActivityModule. A dispatching injector
 * uses QuranRadioActivity.class to find the factory, then builds the subcomponent that performs
 * the injection.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.quranRadio.QuranRadioActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributeQuranRadioActivity.QuranRadioActivitySubcomponent.class)
public abstract class AppModule_ContributeQuranRadioActivity {
    private AppModule_ContributeQuranRadioActivity() {
    }

    /**
     * Only the Factory type is aliased here; the subcomponent builder is supplied by Dagger.
     */
    @Binds
    @IntoMap
    @ClassKey(QuranRadioActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QuranRadioActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
            modules = {
                    ActivityModule.class,
                    ProviderActivityModule.class
            }
    )
    public interface QuranRadioActivitySubcomponent extends AndroidInjector<QuranRadioActivity> {
        // A new subcomponent is made on every create call, one per activity instance.
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<QuranRadioActivity> {}
    }
}

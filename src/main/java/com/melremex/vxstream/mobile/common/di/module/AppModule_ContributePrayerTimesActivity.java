/*
 * Registers an injector for PrayerTimesActivity. The subcomponent declared here draws on
 * ActivityModule and ProviderActivityModule. Its factory is added to a multibound map under the
 * activity's class, and dagger.android uses that key to pick the right factory when the activity
 * is injected.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.prayerTimes.view.PrayerTimesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributePrayerTimesActivity.PrayerTimesActivitySubcomponent.class)
public abstract class AppModule_ContributePrayerTimesActivity {
    private AppModule_ContributePrayerTimesActivity() {
    }

    /**
     * The ClassKey has to name exactly the class being injected, because the lookup uses the
     * concrete activity class.
     */
    @Binds
    @IntoMap
    @ClassKey(PrayerTimesActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrayerTimesActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
            modules = {
                    ActivityModule.class,
                    ProviderActivityModule.class
            }
    )
    public interface PrayerTimesActivitySubcomponent extends AndroidInjector<PrayerTimesActivity> {
        // Creating through this factory requires the activity instance being injected.
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<PrayerTimesActivity> {}
    }
}

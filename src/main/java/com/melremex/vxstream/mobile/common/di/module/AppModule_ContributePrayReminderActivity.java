/*
 * Makes PrayReminderActivity injectable through dagger.android. The subcomponent factory is bound
 * into a class-keyed map of injector factories. When the activity requests injection, the matching
 * factory builds a subcomponent that supplies bindings from ActivityModule and
 * ProviderActivityModule.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.pray.view.reminder.PrayReminderActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributePrayReminderActivity.PrayReminderActivitySubcomponent.class)
public abstract class AppModule_ContributePrayReminderActivity {
    private AppModule_ContributePrayReminderActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(PrayReminderActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrayReminderActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
            modules = {
                    ActivityModule.class,
                    ProviderActivityModule.class
            }
    )
    public interface PrayReminderActivitySubcomponent extends AndroidInjector<PrayReminderActivity> {
        // create takes the activity instance, so each activity gets its own subcomponent.
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<PrayReminderActivity> {}
    }
}

/*
 * Lets CurrentCalendarPagerFragment be injected through dagger.android: its subcomponent factory
 * goes into the class-keyed injector map of whatever component installs this module.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.pray.view.CurrentCalendarPagerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

/**
 * Naming the subcomponent here is what makes its Factory available for the binding below.
 */
@Module(subcomponents = {ActivityModule_ContributCurrentCalendarFragment.CurrentCalendarPagerFragmentSubcomponent.class})
public abstract class ActivityModule_ContributCurrentCalendarFragment {

    private ActivityModule_ContributCurrentCalendarFragment() {
    }

    // Lookup uses the fragment's exact runtime class, so a subclass of
    // CurrentCalendarPagerFragment would find no entry here.
    @Binds
    @IntoMap
    @ClassKey(CurrentCalendarPagerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CurrentCalendarPagerFragmentSubcomponent.Factory builder);

    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface CurrentCalendarPagerFragmentSubcomponent extends AndroidInjector<CurrentCalendarPagerFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CurrentCalendarPagerFragment> {
        }
    }
}

/*
 * Makes HijriPagerFragment injectable: a subcomponent built from FragmentModule and
 * ProviderFragmentModule is created per fragment and reached through the class-keyed factory map.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.pray.view.HijriPagerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = {ActivityModule_ContributHijriFragment.HijriPagerFragmentSubcomponent.class})
public abstract class ActivityModule_ContributHijriFragment {

    private ActivityModule_ContributHijriFragment() {
    }

    // Two modules contributing the same ClassKey would clash in the map, so HijriPagerFragment
    // must be bound only once in the graph.
    @Binds
    @IntoMap
    @ClassKey(HijriPagerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HijriPagerFragmentSubcomponent.Factory builder);

    // The fragment's members are injected through this subcomponent's inject method.
    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface HijriPagerFragmentSubcomponent extends AndroidInjector<HijriPagerFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HijriPagerFragment> {
        }
    }
}

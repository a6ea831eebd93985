/*
 * Adds GregorianPagerFragment to the dagger.android injector map, keyed by its class, with a
 * dedicated subcomponent that carries the two fragment modules.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.pray.view.GregorianPagerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = {ActivityModule_ContributGregorianFragment.GregorianPagerFragmentSubcomponent.class})
public abstract class ActivityModule_ContributGregorianFragment {

    // The class is only read for its annotations and is never instantiated.
    private ActivityModule_ContributGregorianFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(GregorianPagerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GregorianPagerFragmentSubcomponent.Factory builder);

    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface GregorianPagerFragmentSubcomponent extends AndroidInjector<GregorianPagerFragment> {

        // create(fragment) builds a fresh subcomponent for each fragment instance, with that
        // instance bound for injection.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GregorianPagerFragment> {
        }
    }
}

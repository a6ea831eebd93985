/*
 * Makes CountryFragment injectable: its subcomponent, built from the two fragment modules, is
 * created through a factory stored under CountryFragment.class in the injector map.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.sign.country.CountryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = {ActivityModule_ContributeCountryFragment.CountryFragmentSubcomponent.class})
public abstract class ActivityModule_ContributeCountryFragment {

    // Never instantiated; only the annotations are used.
    private ActivityModule_ContributeCountryFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(CountryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CountryFragmentSubcomponent.Factory builder);

    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface CountryFragmentSubcomponent extends AndroidInjector<CountryFragment> {

        // create(fragment) yields a new subcomponent on each call, with the fragment bound inside
        // it.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CountryFragment> {
        }
    }
}

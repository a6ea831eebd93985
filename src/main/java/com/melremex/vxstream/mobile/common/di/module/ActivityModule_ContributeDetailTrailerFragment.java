/*
 * Lets DetailTrailerFragment be injected through dagger.android, with the map entry keyed by its
 * class pointing to the factory of its own subcomponent.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.detail.DetailTrailerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = {ActivityModule_ContributeDetailTrailerFragment.DetailTrailerFragmentSubcomponent.class})
public abstract class ActivityModule_ContributeDetailTrailerFragment {

    private ActivityModule_ContributeDetailTrailerFragment() {
    }

    // The value is the subcomponent Factory, so injection creates one subcomponent per fragment
    // instance.
    @Binds
    @IntoMap
    @ClassKey(DetailTrailerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DetailTrailerFragmentSubcomponent.Factory builder);

    // Bindings from FragmentModule and ProviderFragmentModule exist only inside this subcomponent,
    // not in the parent.
    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface DetailTrailerFragmentSubcomponent extends AndroidInjector<DetailTrailerFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DetailTrailerFragment> {
        }
    }
}

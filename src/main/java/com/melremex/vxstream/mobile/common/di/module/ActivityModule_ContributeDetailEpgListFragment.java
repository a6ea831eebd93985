/*
 * Binds DetailEpgListFragment into the class-keyed injector map so the dispatching injector can
 * build its own subcomponent, combining FragmentModule, ProviderFragmentModule and the parent
 * graph, when the fragment is injected.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.liveDetail.epgListBottomSheet.DetailEpgListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = {ActivityModule_ContributeDetailEpgListFragment.DetailEpgListFragmentSubcomponent.class})
public abstract class ActivityModule_ContributeDetailEpgListFragment {

    private ActivityModule_ContributeDetailEpgListFragment() {
    }

    // A second binding with this same ClassKey anywhere in the graph would be a duplicate map key
    // error.
    @Binds
    @IntoMap
    @ClassKey(DetailEpgListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DetailEpgListFragmentSubcomponent.Factory builder);

    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface DetailEpgListFragmentSubcomponent extends AndroidInjector<DetailEpgListFragment> {

        // Each created subcomponent injects exactly one fragment instance.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DetailEpgListFragment> {
        }
    }
}

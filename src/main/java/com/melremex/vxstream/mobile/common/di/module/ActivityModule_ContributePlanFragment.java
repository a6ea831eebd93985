/*
 * Lets a plan fragment be member-injected by declaring a per-fragment child component and binding
 * its factory into the map of injector factories keyed by fragment class.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.subscriptions.PlanFragments.PlanFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributePlanFragment.PlanFragmentSubcomponent.class)
public abstract class ActivityModule_ContributePlanFragment {
    private ActivityModule_ContributePlanFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(PlanFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlanFragmentSubcomponent.Factory builder);

    /**
     * Each injection builds a fresh instance of this subcomponent. Its graph adds the bindings of
     * the two listed modules to those inherited from the parent that installs this module.
     */
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    @ForFragment
    public
    interface PlanFragmentSubcomponent extends AndroidInjector<PlanFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<PlanFragment> {
        }
    }
}

/*
 * Supplies member injection for the prayer dashboard fragment through a child component whose
 * factory is keyed in the injector map by the fragment's class.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.pray.view.PrayDashboardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributePrayDashboardFragment.PrayDashboardFragmentSubcomponent.class)
public abstract class ActivityModule_ContributePrayDashboardFragment {
    private ActivityModule_ContributePrayDashboardFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(PrayDashboardFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrayDashboardFragmentSubcomponent.Factory builder);

    /**
     * Unlike most sibling registrations, this subcomponent lists no modules. The fragment can
     * therefore only receive bindings the parent component already exposes, plus the fragment
     * instance bound on creation.
     */
    @Subcomponent
    @ForFragment
    public
    interface PrayDashboardFragmentSubcomponent extends AndroidInjector<PrayDashboardFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<PrayDashboardFragment> {
        }
    }
}

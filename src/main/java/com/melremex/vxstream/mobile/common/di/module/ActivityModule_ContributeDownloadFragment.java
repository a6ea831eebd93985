/*
 * Makes DownloadFragment injectable: its subcomponent factory is bound into the dagger.android map
 * under DownloadFragment.class, and a new subcomponent is built for every injected fragment.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.DownloadFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

/**
 * Listing the subcomponent makes its Factory a binding in the installing component.
 */
@Module(subcomponents = {ActivityModule_ContributeDownloadFragment.DownloadFragmentSubcomponent.class})
public abstract class ActivityModule_ContributeDownloadFragment {

    private ActivityModule_ContributeDownloadFragment() {
    }

    // Duplicate ClassKey entries for DownloadFragment would fail graph validation.
    @Binds
    @IntoMap
    @ClassKey(DownloadFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DownloadFragmentSubcomponent.Factory builder);

    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface DownloadFragmentSubcomponent extends AndroidInjector<DownloadFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DownloadFragment> {
        }
    }
}

/*
 * Contributes injection for the Quran pages container fragment. The module name says page
 * container while the bound class is the pages container; only the class key below matters for
 * lookup.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.quran.view.pageView.QuranPagesContainerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributeQuranPageContainerFragment.QuranPagesContainerFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeQuranPageContainerFragment {
    private ActivityModule_ContributeQuranPageContainerFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(QuranPagesContainerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QuranPagesContainerFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    @ForFragment
    public
    interface QuranPagesContainerFragmentSubcomponent extends AndroidInjector<QuranPagesContainerFragment> {
        // Because this factory extends the library factory type for the container fragment, it can
        // stand in directly as the map value bound above.
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<QuranPagesContainerFragment> {
        }
    }
}

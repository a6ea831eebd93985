/*
 * Registers how each Quran page fragment is injected. The dispatcher finds this child component's
 * factory by the page fragment's class and builds one component per fragment instance it injects.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.quran.view.pageView.QuranPageFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributeQuranPageFragment.QuranPageFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeQuranPageFragment {
    private ActivityModule_ContributeQuranPageFragment() {
    }

    /**
     * Every injection of a page goes through this one entry and creates a separate subcomponent.
     * Nothing held by one page's subcomponent is shared with another page.
     */
    @Binds
    @IntoMap
    @ClassKey(QuranPageFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QuranPageFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    @ForFragment
    public
    interface QuranPageFragmentSubcomponent extends AndroidInjector<QuranPageFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<QuranPageFragment> {
        }
    }
}

/*
 * Connects the Quran radio fragment to field injection through a per-fragment child component and
 * a factory entry keyed by the fragment class.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.quranRadio.QuranRadioFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributeQuranRadioFragment.QuranRadioFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeQuranRadioFragment {
    private ActivityModule_ContributeQuranRadioFragment() {
    }

    /**
     * If no component includes this module, no entry exists for the radio fragment, and its
     * injection call fails at runtime rather than at build time.
     */
    @Binds
    @IntoMap
    @ClassKey(QuranRadioFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QuranRadioFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    @ForFragment
    public
    interface QuranRadioFragmentSubcomponent extends AndroidInjector<QuranRadioFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<QuranRadioFragment> {
        }
    }
}

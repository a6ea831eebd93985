/*
 * Wires member injection for the Quran fragment through a child component whose factory is
 * published in the class-keyed injector map.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.quran.view.QuranFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributeQuranFragment.QuranFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeQuranFragment {
    private ActivityModule_ContributeQuranFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(QuranFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QuranFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    @ForFragment
    public
    interface QuranFragmentSubcomponent extends AndroidInjector<QuranFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<QuranFragment> {
        }
    }
}

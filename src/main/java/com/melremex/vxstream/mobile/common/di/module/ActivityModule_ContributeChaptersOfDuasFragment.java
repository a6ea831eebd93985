/*
 * Lets ChaptersOfDuasFragment receive member injection; its subcomponent factory is bound into the
 * map keyed by ChaptersOfDuasFragment.class and used once per injected fragment.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.duas.view.ChaptersOfDuasFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = {ActivityModule_ContributeChaptersOfDuasFragment.ChaptersOfDuasFragmentSubcomponent.class})
public abstract class ActivityModule_ContributeChaptersOfDuasFragment {

    private ActivityModule_ContributeChaptersOfDuasFragment() {
    }

    // Lookup is by the fragment's runtime class, so only that exact class hits this entry.
    @Binds
    @IntoMap
    @ClassKey(ChaptersOfDuasFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChaptersOfDuasFragmentSubcomponent.Factory builder);

    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface ChaptersOfDuasFragmentSubcomponent extends AndroidInjector<ChaptersOfDuasFragment> {

        // Creation binds the fragment instance, making it injectable into the listed modules.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChaptersOfDuasFragment> {
        }
    }
}

/*
 * Registers injection for the settings fragment by installing a fragment-level child component and
 * exposing its factory in the class-keyed injector map.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.setting.SettingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributeSettingFragment.SettingFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeSettingFragment {
    private ActivityModule_ContributeSettingFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SettingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingFragmentSubcomponent.Factory builder);

    /**
     * The same module pair is used here as in most sibling registrations, so a binding changed in
     * those modules affects this fragment too.
     */
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    @ForFragment
    public
    interface SettingFragmentSubcomponent extends AndroidInjector<SettingFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SettingFragment> {
        }
    }
}

/*
 * Registers CoreBaseDialog for dagger.android injection through a per-instance subcomponent whose
 * factory sits in the class-keyed map.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.dialog.CoreBaseDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

/**
 * Installing this module declares the subcomponent as a child of the installing component.
 */
@Module(subcomponents = {ActivityModule_ContributeCoreBaseDialog.CoreBaseDialogSubcomponent.class})
public abstract class ActivityModule_ContributeCoreBaseDialog {

    private ActivityModule_ContributeCoreBaseDialog() {
    }

    // The key is CoreBaseDialog itself; since lookup uses the exact runtime class, any subclass
    // needs its own map entry to be injected this way.
    @Binds
    @IntoMap
    @ClassKey(CoreBaseDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CoreBaseDialogSubcomponent.Factory builder);

    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface CoreBaseDialogSubcomponent extends AndroidInjector<CoreBaseDialog> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CoreBaseDialog> {
        }
    }
}

/*
 * Wires AccountDeleteConfirmFragment into dagger.android so that, when the fragment asks for
 * injection, the dispatching injector finds this factory by class and creates a new subcomponent
 * for it.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.helps.accountDelete.AccountDeleteConfirmFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

/**
 * The component that installs this module becomes the subcomponent's parent, so its bindings are
 * visible inside.
 */
@Module(subcomponents = {ActivityModule_ContributeAccountDeleteConfirmFragment.AccountDeleteConfirmFragmentSubcomponent.class})
public abstract class ActivityModule_ContributeAccountDeleteConfirmFragment {

    private ActivityModule_ContributeAccountDeleteConfirmFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(AccountDeleteConfirmFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountDeleteConfirmFragmentSubcomponent.Factory builder);

    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface AccountDeleteConfirmFragmentSubcomponent extends AndroidInjector<AccountDeleteConfirmFragment> {

        // The fragment passed to create is available to both listed modules as a binding.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AccountDeleteConfirmFragment> {
        }
    }
}

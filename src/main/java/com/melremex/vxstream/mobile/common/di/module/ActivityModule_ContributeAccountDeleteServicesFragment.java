/*
 * Registers AccountDeleteServicesFragment for member injection: its subcomponent factory is bound
 * into the map keyed by the fragment class, and each injection builds one subcomponent from the
 * two fragment modules.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.helps.accountDelete.AccountDeleteServicesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = {ActivityModule_ContributeAccountDeleteServicesFragment.AccountDeleteServicesFragmentSubcomponent.class})
public abstract class ActivityModule_ContributeAccountDeleteServicesFragment {

    // Private constructor keeps the module from being instantiated.
    private ActivityModule_ContributeAccountDeleteServicesFragment() {
    }

    // Binds rather than provides: the Factory the subcomponent already offers is reused as the map
    // value with no wrapper.
    @Binds
    @IntoMap
    @ClassKey(AccountDeleteServicesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountDeleteServicesFragmentSubcomponent.Factory builder);

    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface AccountDeleteServicesFragmentSubcomponent extends AndroidInjector<AccountDeleteServicesFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AccountDeleteServicesFragment> {
        }
    }
}

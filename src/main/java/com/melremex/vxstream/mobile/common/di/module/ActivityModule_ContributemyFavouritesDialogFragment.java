/*
 * Makes MyFavouritesDialogFragment injectable through Android dispatching injection by pairing a
 * child subcomponent with a map entry keyed on the fragment's class.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.dialog.MyFavouritesDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributemyFavouritesDialogFragment.MyFavouritesDialogFragmentSubcomponent.class)
public abstract class  ActivityModule_ContributemyFavouritesDialogFragment {
    private ActivityModule_ContributemyFavouritesDialogFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(MyFavouritesDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyFavouritesDialogFragmentSubcomponent.Factory builder);

    @ForFragment
    @Subcomponent(
        modules = {FragmentModule.class, ProviderFragmentModule.class}
    )
    public interface MyFavouritesDialogFragmentSubcomponent extends AndroidInjector<MyFavouritesDialogFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyFavouritesDialogFragment> {
        }
    }
}

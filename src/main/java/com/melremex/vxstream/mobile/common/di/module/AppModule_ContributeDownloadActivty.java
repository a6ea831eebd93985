/*
 * Registers DownloadActivity with the class-keyed map of Android injector factories, backed by a
 * child subcomponent that uses ActivityModule and ProviderActivityModule.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.mvvm.download.DownloadActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(subcomponents = AppModule_ContributeDownloadActivty.DownloadActivitySubcomponent.class)
public abstract class AppModule_ContributeDownloadActivty {
    private AppModule_ContributeDownloadActivty() {
    }

    @Binds
    @IntoMap
    @ClassKey(DownloadActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DownloadActivitySubcomponent.Factory builder);

    /**
     * The activity is bound into the subcomponent when its factory's create method is called. The
     * returned injector then fills the activity's fields from these modules and the parent graph.
     */
    @ForActivity
    @Subcomponent(
        modules = {ActivityModule.class, ProviderActivityModule.class}
    )
    public interface DownloadActivitySubcomponent extends AndroidInjector<DownloadActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DownloadActivity> {
        }
    }
}

/*
 * Provides DownloadDetailActivity's injector by declaring its subcomponent on the module and
 * entering the subcomponent factory into the injector map under the activity class.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.downloadDetail.DownloadDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(subcomponents = AppModule_ContributeDownloadDetailActivity.DownloadDetailActivitySubcomponent.class)
public abstract class AppModule_ContributeDownloadDetailActivity {
    private AppModule_ContributeDownloadDetailActivity() {
    }

    /**
     * Without this entry, a request to inject the activity finds no factory, and the dispatching
     * injector throws.
     */
    @Binds
    @IntoMap
    @ClassKey(DownloadDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DownloadDetailActivitySubcomponent.Factory builder);

    @ForActivity
    @Subcomponent(
            modules = {ActivityModule.class, ProviderActivityModule.class}
    )

    public interface DownloadDetailActivitySubcomponent extends AndroidInjector<DownloadDetailActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DownloadDetailActivity> {
        }
    }
}

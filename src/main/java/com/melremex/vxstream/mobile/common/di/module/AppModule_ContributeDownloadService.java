/*
 * Registers DownloadService for dispatching injection through a subcomponent that has no modules
 * of its own, so every dependency the service injects must come from the parent component.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.common.di.scope.ForService;
import com.melremex.vxstream.mobile.common.download.DownloadService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AppModule_ContributeDownloadService.DownloadServiceSubcomponent.class)
public abstract class AppModule_ContributeDownloadService {
    private AppModule_ContributeDownloadService() {
    }

    @Binds
    @IntoMap
    @ClassKey(DownloadService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DownloadServiceSubcomponent.Factory factory);

    /**
     * The subcomponent carries the ForService annotation from the app's own scope package rather
     * than the activity or fragment annotations from the architecture library.
     */
    @ForService
    @Subcomponent
    public interface DownloadServiceSubcomponent extends AndroidInjector<DownloadService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DownloadService> {
        }
    }
}

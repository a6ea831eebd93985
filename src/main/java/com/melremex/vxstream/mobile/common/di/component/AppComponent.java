package com.melremex.vxstream.mobile.common.di.component;

import com.melremex.pray.di.module.PrayModule;
import com.melremex.pray.di.module.PrayNetworkModule;
import com.melremex.vxstream.common.di.module.NetworkModule;
import com.melremex.vxstream.mobile.App;
import com.melremex.vxstream.mobile.common.di.module.AppModule;
import com.melremex.vxstream.mobile.common.di.module.BroadcastReceiverModule;
import com.melremex.vxstream.mobile.common.di.module.ProviderAppModule;
import com.melremex.vxstream.mobile.mvvm.base.di.ProviderAppModuleForMvvm;
import com.melremex.vxstream.mobile.mvvm.base.di.ViewModelProviderModule;
import com.melremex.vxstream.mobile.mvvm.module.SuperAppNetworkModule;

import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

/**
 * The application component over the app's modules; Dagger generates DaggerAppComponent from it.
 * ActivityModule, FragmentModule and their provider modules come in through the subcomponents that
 * AppModule's and ActivityModule's @ContributesAndroidInjector methods name.
 */
@Singleton
@Component(modules = {
    AndroidSupportInjectionModule.class,
    AppModule.class,
    ProviderAppModule.class,
    ProviderAppModuleForMvvm.class,
    BroadcastReceiverModule.class,
    ViewModelProviderModule.class,
    NetworkModule.class,
    SuperAppNetworkModule.class,
    PrayModule.class,
    PrayNetworkModule.class
})
public interface AppComponent extends AndroidInjector<App> {

    @Component.Factory
    interface Factory extends AndroidInjector.Factory<App> {
    }
}

package com.melremex.vxstream.mobile.common.di.component;

import com.melremex.vxstream.mobile.App;

import dagger.android.AndroidInjector;

/**
 * Builds the component for App: Kotlin is compiled before javac generates DaggerAppComponent, so the
 * Kotlin App reaches the generated class through this Java class.
 */
public final class AppInjectors {

    private AppInjectors() {
    }

    public static AndroidInjector<App> create(App app) {
        return DaggerAppComponent.factory().create(app);
    }
}

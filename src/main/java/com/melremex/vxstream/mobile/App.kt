package com.melremex.vxstream.mobile

import androidx.work.Configuration
import androidx.work.WorkerFactory
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.melremex.vxplayer.download.VxOfflineManager
import com.melremex.vxstream.mobile.common.di.component.AppInjectors
import com.melremex.vxstream.mobile.util.AdManager
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import javax.inject.Inject

/**
 * The application: builds the Dagger component, which injects it, and hands WorkManager the injected
 * CustomWorkerFactory (AppModule binds it as the WorkerFactory), so that workers get their dependencies.
 */
open class App : DaggerApplication(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: WorkerFactory

    /**
     * The analytics SDKs that AnalyticsManagerImp logs through are set up once per process, before anything
     * is injected, from the app's settings (string resources; placeholders, no real keys).
     */
    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id))
        FacebookSdk.setClientToken(getString(R.string.facebook_client_token))
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        super.onCreate()
        // the player and the downloads share the offline manager's cache; it is made once, before either runs
        VxOfflineManager.init(this)
        // the ad rows load through AppLovin MAX, which needs its SDK set up first
        AdManager.initSdk(this)
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> = AppInjectors.create(this)

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}

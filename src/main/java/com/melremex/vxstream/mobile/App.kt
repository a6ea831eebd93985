package com.melremex.vxstream.mobile

import androidx.work.Configuration
import androidx.work.WorkerFactory
import com.melremex.vxstream.mobile.common.di.component.AppInjectors
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import javax.inject.Inject

/**
 * The application: builds the Dagger component, which injects it, and hands WorkManager the injected
 * CustomWorkerFactory (AppModule binds it as the WorkerFactory), so that workers get their dependencies.
 */
class App : DaggerApplication(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: WorkerFactory

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> = AppInjectors.create(this)

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}

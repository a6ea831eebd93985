package com.melremex.vxstream.mobile.common.job

import android.content.Intent
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melremex.vxstream.mobile.App
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.signInNewAccount
import com.melremex.vxstream.mobile.signOut
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.common.download.DeviceServices
import com.melremex.vxstream.mobile.common.download.deviceOnWifi
import com.melremex.vxstream.mobile.common.download.downloadFromTitlePage
import com.melremex.vxstream.mobile.common.download.storedDownloadBytes
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.superApp.SuperAppDashboardActivity
import com.melremex.vxstream.mobile.view.HomeFragment
import com.melremex.vxstream.mobile.view.signInAsDemo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/**
 * When another user signs in, the Play tab has CleanUpJob (WorkManager, the app's CustomWorkerFactory) remove the
 * downloads that user is not entitled to: saved by another user, and no paid plan.
 */
@RunWith(RobolectricTestRunner::class)
class CleanUpJobTest {

    private val services = DeviceServices()

    /** Closed after the test: the dashboards all listen to one app-wide navigation channel. */
    private var dashboard: ActivityController<SuperAppDashboardActivity>? = null

    @After
    fun tearDown() {
        dashboard?.pause()?.stop()?.destroy()
        signOut()
    }

    @Test
    fun anotherAccountOnThePlayTabCleansUpTheDownloads() {
        val app = RuntimeEnvironment.getApplication() as App
        // WorkManager as the app configures it (its CustomWorkerFactory), running work at once
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        StubBackend.server
        deviceOnWifi()
        signInAsDemo()
        val rows = downloadFromTitlePage(101, 10111, 10112, services = services)
        assertEquals(2, rows.size)

        val activity = Robolectric.buildActivity(SuperAppDashboardActivity::class.java, Intent()).setup().also { dashboard = it }.get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_play
        var home: HomeFragment? = null
        idleUntil("the Play tab is shown") {
            home = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? HomeFragment
            home != null
        }
        // the same user keeps them (the list is rebuilt on the database's thread)
        idleUntil("the downloads are listed") { runCatching { home!!.downloadManager.getEpisodesForProfile(false).size == 2 }.getOrDefault(false) }

        // another account signs in on the device, and the app loads it as on every start
        signInNewAccount()
        Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        awaitStartedActivity()
        idleUntil("the downloads and their files are gone", 30_000) {
            services.run()
            runCatching { home!!.downloadManager.getEpisodesForProfile(false).isEmpty() }.getOrDefault(false) && storedDownloadBytes() == 0L
        }
    }
}

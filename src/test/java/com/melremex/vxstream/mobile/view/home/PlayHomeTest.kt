package com.melremex.vxstream.mobile.view.home

import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.superApp.SuperAppDashboardActivity
import com.melremex.vxstream.mobile.view.HomeFragment
import com.melremex.vxstream.mobile.view.onlineDevice
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner

/** J25: the Play tab of the dashboard shows the carousel and the breakdown rails of the catalogue. */
@RunWith(RobolectricTestRunner::class)
class PlayHomeTest {

    @Before
    fun setUp() {
        StubBackend.server
        onlineDevice()
    }

    /** Closed after the test: the dashboards all listen to one app-wide navigation channel. */
    private var dashboard: ActivityController<SuperAppDashboardActivity>? = null

    @After
    fun tearDown() {
        dashboard?.pause()?.stop()?.destroy()
    }

    /** The Play home, its rails shown. */
    private fun openPlayHome(): HomeFragment {
        val activity = Robolectric.buildActivity(SuperAppDashboardActivity::class.java, Intent()).setup().also { dashboard = it }.get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_play
        var home: HomeFragment? = null
        idleUntil("the Play rails are shown") {
            home = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? HomeFragment
            (home?.dataSet?.size ?: 0) > 2
        }
        return home!!
    }

    @Test
    fun playTabShowsCarouselAndRails() {
        val rows = openPlayHome().dataSet
        assertEquals(listOf("The Star Garden"), rows[0].carousels?.map { it.title })
        val rails = rows.mapNotNull { it.breakdown }.filter { it.breakdownType != "ADVERTISEMENT" }
        assertEquals(listOf("Picks", "Documentaries"), rails.map { it.title })
        assertEquals(listOf("The Lantern Keepers", "Harbour Lights", "The Star Garden", "Desert Stars", "Seven Bridges"),
            rails[0].contentResources?.map { it.title })
    }
}

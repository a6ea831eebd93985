/*
 * Checks that the dashboard's Travel tab loads a web page: the configured page when the tab is
 * picked, and the page a travel link's url parameter names when the dashboard receives that link.
 * Each test opens the dashboard, keeps its controller in dashboard for tearDown, and polls
 * loadedUrl. loadedUrl reads the last URL that Robolectric's WebView shadow recorded in the Travel
 * fragment.
 */
package com.melremex.vxstream.mobile.mvvm.travel.view

import android.Manifest
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.navigation.navigator.SuperAppDashboardNavigator
import com.melremex.vxstream.mobile.mvvm.openDashboard
import com.melremex.vxstream.mobile.mvvm.superApp.SuperAppDashboardActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The Travel tab shows the configured travel page. */
@RunWith(RobolectricTestRunner::class)
class TravelTest {

    private var dashboard: ActivityController<SuperAppDashboardActivity>? = null

    @Before
    fun setUp() {
        // The value is discarded; the read is made for what the access sets up before any screen
        // starts.
        StubBackend.server
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        // The dashboard stays null if the test failed before opening it, and the safe calls then
        // skip the teardown.
        dashboard?.pause()?.stop()?.destroy()
    }

    private fun loadedUrl(activity: SuperAppDashboardActivity): String? {
        // The as? gives null while another tab's fragment fills the container, and the view check
        // gives null before the fragment's view is created. Either case makes the poll return null
        // and keep waiting.
        val travel = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? TravelFragment
        return travel?.view?.let { shadowOf(travel.binding.viewWeb).lastLoadedUrl }
    }

    @Test
    fun theTabLoadsTheConfiguredPage() {
        val activity = openDashboard().also { dashboard = it }.get()
        // Setting the selected item goes through the bottom navigation's selection handling, as a
        // tap on the tab would.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_travel
        val configured = "https://en.halalbooking.com/?partner=PARTNER_ID"
        idleUntil("the configured page was not loaded") { loadedUrl(activity) == configured }
    }

    @Test
    fun aTravelLinkWithoutAQueryLoadsItsPage() {
        val activity = openDashboard().also { dashboard = it }.get()
        // as a dashboard shortcut or an in-app message hands its route to the dashboard
        SuperAppDashboardNavigator.sendNavigationToDashboard("https://app.example.test/travel?url=https://www.halalbooking.com/hotels")
        // The expected page is not the url parameter unchanged: its path is kept but its host
        // differs, so the test requires that the host is rewritten before the page loads.
        idleUntil("the linked page was not loaded") { loadedUrl(activity) == "https://en.halalbooking.com/hotels" }
    }
}

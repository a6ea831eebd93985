/*
 * Exercises the dashboard's Weather tab against the stub backend. Given a device location, the tab
 * shows the current conditions, a 24-item hourly row and a 7-day list; if the location permission
 * is refused, it hides the list and shows the allow-location panel. Tests open the tab through
 * openWeatherTab, which keeps the controller for tearDown. They reach WeatherFragment through
 * weather(), which yields null until that fragment fills the container. The class-wide tall-screen
 * qualifier sets the screen height the layout checks run against.
 */
package com.melremex.vxstream.mobile.mvvm.weather.view

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.deviceAt
import com.melremex.vxstream.mobile.mvvm.openDashboard
import com.melremex.vxstream.mobile.mvvm.shownTexts
import com.melremex.vxstream.mobile.mvvm.superApp.SuperAppDashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.melremex.vxstream.mobile.itemsWhollyAcross
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The Weather tab for the device's location, against the stub's GET /weather. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp")
class WeatherTest {

    private var dashboard: ActivityController<SuperAppDashboardActivity>? = null

    @Before
    fun setUp() {
        StubBackend.server
        deviceOnline()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        dashboard?.pause()?.stop()?.destroy()
    }

    private fun openWeatherTab(): SuperAppDashboardActivity {
        val activity = openDashboard().also { dashboard = it }.get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_weather
        return activity
    }

    /**
     * The as? yields null while the container holds another tab's fragment or none yet.
     */
    private fun weather(activity: SuperAppDashboardActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? WeatherFragment

    @Test
    fun showsCurrentHourlyAndDailyWeatherOfTheDevicesLocation() {
        // The location is set before the tab opens, so it is in place when the weather screen asks
        // for it.
        deviceAt(41.0082, 28.9784)
        val activity = openWeatherTab()
        lateinit var fragment: WeatherFragment
        idleUntil("the current weather of Istanbul was not shown") {
            // Returning false keeps the wait polling until the fragment exists; the lateinit is
            // assigned on each poll, so after the wait it holds the fragment the texts were found
            // in.
            fragment = weather(activity) ?: return@idleUntil false
            // All four strings must be shown in the list at the same time, not each on some
            // earlier poll.
            shownTexts(fragment.binding.rvWeather).containsAll(listOf("21°", "22°", "14km", "%10"))
        }
        // The list is reused from here on, so later scrolls and lookups act on the fragment whose
        // current weather was checked.
        val list = fragment.binding.rvWeather
        // the current conditions fill the screen: the hourly and daily rows are scrolled to
        list.scrollToPosition(1)
        lateinit var hourly: RecyclerView
        // findViewById searches only the list's laid-out children, so it yields null until the
        // scrolled-to hourly item is bound.
        idleUntil("the hourly row was not shown") { list.findViewById<RecyclerView>(R.id.rvHourlyWeather)?.also { hourly = it } != null }
        // The count is read from the adapter, so it covers all 24 hours, not only the ones on
        // screen.
        assertEquals("the next 24 hours", 24, hourly.adapter?.itemCount)
        idleUntil("no hour was laid out") { hourly.childCount > 0 }
        // More than one hour must fit wholly across the row; the message gives the first hour's
        // width and the row's width when this fails.
        assertTrue("one hour fills the row (${hourly.getChildAt(0).width} of ${hourly.width} px)",
            itemsWhollyAcross(hourly) > 1)
        // once its icons have loaded, the hourly row is shorter than the screen
        idleUntil("the hour's icon did not load") { hourly.getChildAt(0).findViewById<ImageView>(R.id.iv_weather_icon).drawable != null }
        // The decor view's height is the screen height the hourly row is compared against.
        val screen = activity.window.decorView.height
        assertTrue("the hourly row is ${hourly.height} px high, the screen $screen", hourly.height < screen)
        list.scrollToPosition(2)
        lateinit var daily: RecyclerView
        idleUntil("the daily row was not shown") { 
            // The elvis binds tighter than the comparison: a missing daily list gives 0, and 0 > 0
            // keeps the wait polling; otherwise the wait ends once at least one day is laid out.
            list.findViewById<RecyclerView>(R.id.dailyWeatherRecyclerView)?.also { daily = it }?.childCount ?: 0 > 0
        }
        // Like the hourly count, this is read from the adapter, not from the laid-out rows.
        assertEquals("7 days", 7, daily.adapter?.itemCount)
        // today's high and low
        assertEquals(listOf("23", "16"), shownTexts(daily.getChildAt(0)).filter { it == "23" || it == "16" })
        // With a location available, the allow-location panel stays hidden.
        assertEquals(View.GONE, fragment.binding.includeLocationServiceLayout.llServiceOffContainer.visibility)
    }

    @Test
    fun refusingTheLocationPermissionShowsTheAllowLocationPanel() {
        val activity = openWeatherTab()
        // The wait needs both the fragment and a permission request that includes fine location,
        // so the answer below goes to that request.
        idleUntil("the location permission was not asked") {
            weather(activity) != null &&
                shadowOf(activity).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.ACCESS_FINE_LOCATION) == true
        }
        val request = shadowOf(activity).lastRequestedPermission
        // A denial is sent for every requested permission, in a result array the same size as the
        // request, straight into the activity's callback as the system would deliver it.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )
        // The !! holds because the wait above returned only once weather(activity) was non-null.
        val fragment = weather(activity)!!
        idleUntil("the allow-location panel was not shown") { fragment.binding.rvWeather.visibility == View.GONE }
        assertEquals(View.VISIBLE, fragment.binding.includeLocationServiceLayout.llServiceOffContainer.visibility)
        // A missing adapter counts as an empty list.
        assertEquals(0, fragment.binding.rvWeather.adapter?.itemCount ?: 0)
    }
}

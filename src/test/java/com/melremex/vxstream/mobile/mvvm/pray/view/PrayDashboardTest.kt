/*
 * Robolectric test of the dashboard's Pray tab. It places the device, stores the TURKEY
 * calculation method, opens the dashboard and selects the Pray item in the bottom navigation. It
 * then reads the tab's RecyclerView one widget at a time. widgetTexts scrolls to an adapter
 * position and idles the main looper so a holder can be bound before its texts are read. Positions
 * 0, 1 and 2 are expected to hold the prayer card, the submodules and the hadith of the day, and
 * the expected hadith comes from the stub backend's own response.
 */
package com.melremex.vxstream.mobile.mvvm.pray.view

import android.Manifest
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.deviceAt
import com.melremex.vxstream.mobile.mvvm.openDashboard
import com.melremex.vxstream.mobile.mvvm.shownTexts
import com.melremex.vxstream.mobile.mvvm.stubGet
import com.melremex.vxstream.mobile.mvvm.superApp.SuperAppDashboardActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The Pray tab shows the widgets of the PRAY group. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp")
class PrayDashboardTest {

    /**
     * Null until the test opens the dashboard, so tearDown skips the lifecycle calls when the test
     * failed before that.
     */
    private var dashboard: ActivityController<SuperAppDashboardActivity>? = null

    @Before
    fun setUp() {
        StubBackend.server
        deviceOnline()
        // The permission is granted to the application before any screen is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        // Pause, stop and destroy, in that order, take the activity down through its lifecycle.
        dashboard?.pause()?.stop()?.destroy()
    }

    @Test
    fun showsTheDaysPrayerCardThePraySubmodulesAndTheHadithOfTheDay() {
        deviceAt(41.0082, 28.9784)
        // Stored before the dashboard is opened, so the value is already in preferences when the
        // screen starts.
        PreferenceRepositoryImp.shared(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))
            .reminderCalculationMethodCode = "TURKEY"
        val activity = openDashboard().also { dashboard = it }.get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_pray
        lateinit var list: RecyclerView
        // as? yields null while the container holds no PrayDashboardFragment, and ?.view is null
        // before its view exists; in both cases the check fails, list stays unassigned and the
        // check repeats.
        idleUntil("the Pray tab was not shown") {
            val pray = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? PrayDashboardFragment
            pray?.view?.let { list = pray.binding.recyclerView } != null
        }

        // The day as the card is expected to print it: full weekday name, unpadded day of month
        // and full month name, in the default locale.
        val today = SimpleDateFormat("EEEE, d MMMM", Locale.getDefault()).format(Date())
        idleUntil("the prayer card of $today was not shown") { widgetTexts(list, 0).contains(today) }
        idleUntil("the Pray submodules were not shown") { widgetTexts(list, 1).containsAll(listOf("Quran", "Tasbih")) }
        // Takes the first "text" field from the stub's daily hadith response; the capture stops at
        // the first double quote, and !! fails the test when no such field is found.
        val hadith = Regex("\"text\":\"([^\"]+)\"").find(stubGet("/widget/daily-hadith", null))!!.groupValues[1]
        idleUntil("the hadith of the day was not shown") { widgetTexts(list, 2).containsAll(listOf("Hadith of the day", hadith)) }
        // Scrolls back to the top and idles, so the reachability check runs on the first screen of
        // widgets.
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertReachable(activity.window.decorView)
    }

    /** The texts the widget at [position] shows, scrolled to. */
    private fun widgetTexts(list: RecyclerView, position: Int): List<String> {
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        // Returns an empty list when no holder is bound at that position, so the checks above fail
        // and retry rather than throw.
        return list.findViewHolderForAdapterPosition(position)?.itemView?.let { shownTexts(it) } ?: emptyList()
    }
}

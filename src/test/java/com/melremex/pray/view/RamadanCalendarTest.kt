/*
 * Opens the Ramadan calendar screen with Istanbul's coordinates in the intent and the Turkey
 * method stored. It waits until today's fajr time, computed by turkeyTimes, is shown, then checks
 * the grid's cell count.
 */
package com.melremex.pray.view

import android.content.Intent
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.melremex.pray.R
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.crashesFailTheTest
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.mvvm.shownTexts
import com.melremex.vxstream.mobile.mvvm.turkeyTimes
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The calendar of the next 30 days' times (outside Ramadan's configured dates) for the place the times screen passes. */
@RunWith(RobolectricTestRunner::class)
class RamadanCalendarTest {

    @Before
    fun setUp() {
        crashesFailTheTest()
        deviceOnline()
    }

    @Test
    fun thirtyDaysOfTimesStartingToday() {
        val app = RuntimeEnvironment.getApplication()
        PreferenceRepositoryImp.shared(PreferenceManager.getDefaultSharedPreferences(app)).prayMethod = "TURKEY"
        // The place travels in the intent's extras, not in preferences.
        val intent = Intent(app, RamadanCalendarActivity::class.java)
            .putExtra("bundle.args.lat", 41.0082).putExtra("bundle.args.lon", 28.9784)
        val activity = Robolectric.buildActivity(RamadanCalendarActivity::class.java, intent).setup().get()

        val fajr = SimpleDateFormat("HH:mm", Locale.getDefault()).format(turkeyTimes(41.0082, 28.9784, Date()).fajr)
        val grid = activity.findViewById<RecyclerView>(R.id.viewRecycler)
        // Waiting for both a non-empty adapter and today's fajr text means the count below is read
        // after the times are filled in.
        idleUntil("calendar") { (grid.adapter?.itemCount ?: 0) > 0 && fajr in activity.shownTexts() }
        // 31 rows (the title plus 30 days) of 7 cells each give 217.
        assertEquals(7 * 31, grid.adapter!!.itemCount) // a title row and 30 days of date + six times
    }
}

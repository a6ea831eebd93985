/*
 * Robolectric tests of the prayer times screen. Each test places the device with deviceAt, stores
 * the TURKEY method and opens PrayerTimesActivity. The platform Geocoder is shadowed, so any
 * location resolves to Fatih, Istanbul. Expected times come from turkeyTimes for the same
 * coordinates and the current date, are formatted as HH:mm and are looked for among the shown
 * texts. startedByClicking keeps clicking until an activity start is recorded, for controls that
 * wait for the coming days' times; the compass button uses awaitStartedActivity once.
 */
package com.melremex.vxstream.mobile.mvvm.prayerTimes.view

import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.view.View
import androidx.preference.PreferenceManager
import com.melremex.pray.view.PrayCompassActivity
import com.melremex.pray.view.reminder.PrayReminderActivity
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.deviceAt
import com.melremex.vxstream.mobile.mvvm.itemShowing
import com.melremex.vxstream.mobile.mvvm.layOut
import com.melremex.vxstream.mobile.mvvm.shownTexts
import com.melremex.vxstream.mobile.mvvm.turkeyTimes
import com.melremex.vxstream.mobile.mvvm.crashesFailTheTest
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The day's prayer times for the device's location and the chosen method. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp", shadows = [PrayerTimesTest.IstanbulGeocoder::class]) // the times list sits below the day's header
class PrayerTimesTest {

    /** The platform geocoder places every point in Fatih, Istanbul (Robolectric's ShadowGeocoder answers only a Geocoder the test holds; the app makes its own). */
    @Implements(Geocoder::class)
    class IstanbulGeocoder {
        /**
         * Replaces Geocoder.getFromLocation for any Geocoder the app creates; maxResults is
         * ignored, and one address is returned with the queried coordinates.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.getDefault()).apply { subAdminArea = "Fatih"; adminArea = "Istanbul"; this.latitude = latitude; this.longitude = longitude })
    }

    /**
     * Getters, so each read returns the current application and its shared repository.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceRepositoryImp.shared(PreferenceManager.getDefaultSharedPreferences(app))

    @Before
    fun setUp() {
        crashesFailTheTest()
    }

    private fun prayerTimesInIstanbul(): PrayerTimesActivity {
        // Location and method are set before setup(), which creates and resumes the activity.
        deviceAt(41.0082, 28.9784)
        prefs.prayMethod = "TURKEY"
        return Robolectric.buildActivity(PrayerTimesActivity::class.java, Intent(app, PrayerTimesActivity::class.java)).setup().get()
    }

    /** Clicks [view] until the screen starts an activity (the reminders wait for the coming days' times). */
    private fun startedByClicking(view: () -> View): Intent {
        var started: Intent? = null
        // Each attempt clicks and then takes the next recorded start, so the first intent that
        // appears is consumed and kept.
        idleUntil("no activity was started") { view().performClick(); started = shadowOf(app).nextStartedActivity; started != null }
        return started!!
    }

    @Test
    fun showsTodaysTimesForTheDevicesLocation() {
        val app = RuntimeEnvironment.getApplication()
        deviceAt(41.0082, 28.9784)
        PreferenceRepositoryImp.shared(PreferenceManager.getDefaultSharedPreferences(app)).prayMethod = "TURKEY"

        val activity = Robolectric.buildActivity(PrayerTimesActivity::class.java, Intent(app, PrayerTimesActivity::class.java)).setup().get()

        val t = turkeyTimes(41.0082, 28.9784, Date())
        val hhmm = SimpleDateFormat("HH:mm", Locale.getDefault())
        // containsAll ignores order; it only needs all six formatted times to appear somewhere on
        // screen.
        val expected = listOf(t.fajr, t.sunrise, t.dhuhr, t.asr, t.maghrib, t.isha).map { hhmm.format(it) }
        idleUntil("today's times $expected") { activity.shownTexts().containsAll(expected) }
    }

    @Test
    fun thePlaceOfTheLocationIsShownAndGoesToTheReminders() {
        val activity = prayerTimesInIstanbul()
        idleUntil("the place's name") { "Fatih" in activity.shownTexts() }
        // Fatih comes from the geocoder's subAdminArea and is stored as the reminder location
        // name.
        assertEquals("Fatih", prefs.reminderLocationName) // the prayer notification's "Prayer times for ..."

        val fajr = SimpleDateFormat("HH:mm", Locale.getDefault()).format(turkeyTimes(41.0082, 28.9784, Date()).fajr)
        // The fajr row is found by its formatted time, and its speaker icon is clicked; layOut
        // runs on every attempt before the row is looked up.
        val reminders = startedByClicking { activity.layOut(); activity.itemShowing(fajr).findViewById(com.melremex.pray.R.id.ivSpeaker) }
        assertEquals(PrayReminderActivity::class.java.name, reminders.component?.className)
        // The reminders screen receives the place name as an extra, the same Fatih shown on
        // screen.
        assertEquals("Fatih", reminders.getStringExtra("bundle.args.current.location"))
        assertReachable(activity.window.decorView)
    }

    @Test
    fun theCompassAndReminderButtonsOpenTheirScreens() {
        val activity = prayerTimesInIstanbul()

        activity.findViewById<View>(R.id.btnNavigateCompass).performClick()
        // One awaitStartedActivity is enough for the compass, unlike the reminder button below,
        // which goes through startedByClicking.
        assertEquals(PrayCompassActivity::class.java.name, awaitStartedActivity().component?.className)

        val reminders = startedByClicking { activity.findViewById(R.id.btnReminder) }
        assertEquals(PrayReminderActivity::class.java.name, reminders.component?.className)
    }
}

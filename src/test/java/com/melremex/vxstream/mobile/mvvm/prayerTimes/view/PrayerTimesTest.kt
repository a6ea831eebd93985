package com.melremex.vxstream.mobile.mvvm.prayerTimes.view

import android.content.Intent
import androidx.preference.PreferenceManager
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.deviceAt
import com.melremex.vxstream.mobile.mvvm.shownTexts
import com.melremex.vxstream.mobile.mvvm.turkeyTimes
import com.melremex.vxstream.mobile.mvvm.crashesFailTheTest
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** J70: the day's prayer times for the device's location and the chosen method. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp") // the times list sits below the day's header
class PrayerTimesTest {

    @Before
    fun setUp() {
        crashesFailTheTest()
    }

    @Test
    fun showsTodaysTimesForTheDevicesLocation() {
        val app = RuntimeEnvironment.getApplication()
        deviceAt(41.0082, 28.9784)
        PreferenceRepositoryImp.shared(PreferenceManager.getDefaultSharedPreferences(app)).prayMethod = "TURKEY"

        val activity = Robolectric.buildActivity(PrayerTimesActivity::class.java, Intent(app, PrayerTimesActivity::class.java)).setup().get()

        val t = turkeyTimes(41.0082, 28.9784, Date())
        val hhmm = SimpleDateFormat("HH:mm", Locale.getDefault())
        val expected = listOf(t.fajr, t.sunrise, t.dhuhr, t.asr, t.maghrib, t.isha).map { hhmm.format(it) }
        idleUntil("today's times $expected") { activity.shownTexts().containsAll(expected) }
    }
}

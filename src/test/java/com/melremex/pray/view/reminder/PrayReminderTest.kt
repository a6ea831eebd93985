package com.melremex.pray.view.reminder

import android.Manifest
import android.app.AlarmManager
import android.content.pm.PackageManager
import android.content.Intent
import androidx.preference.PreferenceManager
import com.google.android.material.switchmaterial.SwitchMaterial
import com.melremex.pray.R
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.deviceAt
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.mvvm.itemShowing
import com.melremex.vxstream.mobile.mvvm.shownTexts
import com.melremex.vxstream.mobile.mvvm.turkeyTimes
import com.melremex.vxstream.mobile.mvvm.prayerTimes.view.PrayerTimesActivity
import com.melremex.vxstream.mobile.mvvm.crashesFailTheTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** From the prayer times, the reminders screen; switching fajr on sets an alarm for each coming fajr of the week. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp") // the times list sits below the day's header
class PrayReminderTest {

    @Before
    fun setUp() {
        crashesFailTheTest()
    }

    @Test
    fun fajrOnSchedulesAnAlarmAtEachOfTheWeeksFajrTimes() {
        val app = RuntimeEnvironment.getApplication()
        deviceOnline()
        deviceAt(41.0082, 28.9784)
        PreferenceRepositoryImp.shared(PreferenceManager.getDefaultSharedPreferences(app)).prayMethod = "TURKEY"
        val times = Robolectric.buildActivity(PrayerTimesActivity::class.java, Intent(app, PrayerTimesActivity::class.java)).setup().get()
        val day = Calendar.getInstance()
        val fajr = SimpleDateFormat("HH:mm", Locale.getDefault()).format(turkeyTimes(41.0082, 28.9784, day.time).fajr)
        idleUntil("today's times") { fajr in times.shownTexts() }

        times.itemShowing(fajr).findViewById<android.view.View>(R.id.ivSpeaker).performClick()
        val next = awaitStartedActivity()
        assertEquals(PrayReminderActivity::class.java.name, next.component?.className)
        val reminder = Robolectric.buildActivity(PrayReminderActivity::class.java, next).setup().get()
        // the screen sends the user to grant exact alarms: the grant and setAlarmClock need the app to declare it
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        assertTrue(Manifest.permission.SCHEDULE_EXACT_ALARM in declared)
        reminder.findViewById<SwitchMaterial>(R.id.switchFajr).performClick()

        val expected = (0 until 7).map { d ->
            val date = (day.clone() as Calendar).apply { add(Calendar.DATE, d) }.time
            turkeyTimes(41.0082, 28.9784, date).fajr.time / 1000
        }.filter { it > System.currentTimeMillis() / 1000 } // a fajr already past today gets no alarm
        idleUntil("alarms set") { shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.isNotEmpty() }
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertEquals(expected, alarms.map { it.triggerAtTime / 1000 }.sorted())
        // each time's row opens by its arrow to its choices: the in-time switch and sound, the minutes before and their sound
        listOf(R.id.flArrowFajrContainer, R.id.flArrowSunriseContainer, R.id.flArrowDhuhrContainer, R.id.flArrowAsrContainer, R.id.flArrowMaghribContainer, R.id.flArrowIshaContainer)
            .forEach { reminder.findViewById<android.view.View>(it).performClick() }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertReachable(reminder.window.decorView)
    }
}

/*
 * Tests choosing a prayer-time calculation method. From the pray settings screen, the calculation
 * row starts PrayMethodActivity. A tap on a method stores its name in preferences and marks its
 * row, and a new prayer times screen then shows Umm al-Qura times from the adhan library. A second
 * test recreates the method screen first and checks that the choice is still stored.
 */
package com.melremex.pray.view

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.preference.PreferenceManager
import com.melremex.pray.R
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.deviceAt
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderActivity
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderType
import com.melremex.vxstream.mobile.mvvm.itemShowing
import com.melremex.vxstream.mobile.mvvm.layOut
import com.melremex.vxstream.mobile.mvvm.prayerTimes.view.PrayerTimesActivity
import com.melremex.vxstream.mobile.mvvm.shownTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale

/** From the pray settings, the calculation methods; the one chosen is stored and gives the next prayer times. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp")
class PrayMethodTest {

    @Test
    fun theChosenMethodIsStoredAndTheTimesFollowIt() {
        val app = RuntimeEnvironment.getApplication()
        deviceAt(41.0082, 28.9784)
        val prefs = PreferenceRepositoryImp.shared(PreferenceManager.getDefaultSharedPreferences(app))
        // Turkey is stored first so there is a marked row to see before the choice.
        prefs.prayMethod = "TURKEY"
        // The extra tells the holder activity which fragment to show.
        val settingsIntent = Intent(app, FragmentHolderActivity::class.java)
            .putExtra("bundle.args.fragment.type", FragmentHolderType.PRAY_SETTINGS)
        val settings = Robolectric.buildActivity(FragmentHolderActivity::class.java, settingsIntent).setup().get()
        settings.findViewById<View>(com.melremex.vxstream.mobile.R.id.calculatonTitle).performClick()
        // The click only starts an activity. The started intent is taken here, its target is
        // checked, and it is then used to build the real screen so its extras reach it.
        val next = awaitStartedActivity()
        assertEquals(PrayMethodActivity::class.java.name, next.component?.className)

        val methods = Robolectric.buildActivity(PrayMethodActivity::class.java, next).setup().get()
        val turkey = app.getString(R.string.str_turkey_method)
        val ummAlQura = app.getString(R.string.str_umm_al_qura)
        idleUntil("the methods are listed") { methods.layOut(); ummAlQura in methods.shownTexts() }
        assertTrue("the stored method is marked", methods.itemShowing(turkey).findViewById<View>(R.id.cbMethod).isShown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // rows drop taps within 600 ms of the device's start
        methods.itemShowing(ummAlQura).performClick()
        // The stored value is checked right after the click, with no wait, so the choice is
        // written while the click is handled.
        assertEquals("UMM_AL_QURA", prefs.prayMethod)
        // The list is laid out again before the mark is looked for on the new choice's row.
        methods.layOut()
        assertTrue("the choice is marked", methods.itemShowing(ummAlQura).findViewById<View>(R.id.cbMethod).isShown)

        // A fresh times screen reads the stored method. The expected times are computed for
        // today's date with the adhan library's Umm al-Qura parameters and formatted as HH:mm in
        // the default locale.
        val times = Robolectric.buildActivity(PrayerTimesActivity::class.java, Intent(app, PrayerTimesActivity::class.java)).setup().get()
        val t = com.batoulapps.adhan.PrayerTimes(
            com.batoulapps.adhan.Coordinates(41.0082, 28.9784),
            com.batoulapps.adhan.data.DateComponents.from(java.util.Date()),
            com.batoulapps.adhan.CalculationMethod.UMM_AL_QURA.parameters
        )
        val hhmm = SimpleDateFormat("HH:mm", Locale.getDefault())
        val expected = listOf(t.fajr, t.sunrise, t.dhuhr, t.asr, t.maghrib, t.isha).map { hhmm.format(it) }
        idleUntil("Umm al-Qura times $expected") { times.shownTexts().containsAll(expected) }
    }

    /** The screen turned (recreated) still reports the method chosen to the pray settings. */
    @Test
    fun aMethodChosenAfterTheScreenTurnsIsStored() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceRepositoryImp.shared(PreferenceManager.getDefaultSharedPreferences(app))
        prefs.prayMethod = "TURKEY"
        val settingsIntent = Intent(app, FragmentHolderActivity::class.java)
            .putExtra("bundle.args.fragment.type", FragmentHolderType.PRAY_SETTINGS)
        Robolectric.buildActivity(FragmentHolderActivity::class.java, settingsIntent).setup().get()
            .findViewById<View>(com.melremex.vxstream.mobile.R.id.calculatonTitle).performClick()
        // recreate() tears the activity down and builds it again from the same intent, so the tap
        // lands on the recreated screen.
        val methods = Robolectric.buildActivity(PrayMethodActivity::class.java, awaitStartedActivity()).setup().recreate().get()
        val ummAlQura = app.getString(R.string.str_umm_al_qura)
        idleUntil("the methods are listed") { methods.layOut(); ummAlQura in methods.shownTexts() }
        // Same one-second wait as above, past the window in which rows drop taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        methods.itemShowing(ummAlQura).performClick()
        assertEquals("UMM_AL_QURA", prefs.prayMethod)
    }
}

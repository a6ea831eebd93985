/*
 * Drives the monthly calendar screen in Robolectric with the Turkey method and Istanbul's
 * coordinates stored. It checks that the Hijri page's HTML holds today's row of times, then picks
 * the next Hijri month in the edit dialog and checks that month's first day. It then switches to
 * the Gregorian tab and checks today's row there. Finally it feeds the page's script interface a
 * small PNG and checks that sharing writes that image to the cache and sends it with ACTION_SEND.
 * Expected times come from turkeyTimes for the same place and date, formatted as HH:mm.
 */
package com.melremex.pray.view

import android.content.Intent
import android.util.Base64
import androidx.preference.PreferenceManager
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.melremex.pray.R
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.layOut
import com.melremex.vxstream.mobile.mvvm.turkeyTimes
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The month's prayer times in the calendar pages (assets' index.html), another month picked, the page's image shared. */
@RunWith(RobolectricTestRunner::class)
class MontlyCalendarTest {

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun showsTheMonthsTimesTakesAnotherMonthAndSharesThePageAsAnImage() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceRepositoryImp.shared(PreferenceManager.getDefaultSharedPreferences(app))
        // The method and place are stored before the activity is built, so the screen finds them
        // when it starts.
        prefs.prayMethod = "TURKEY"
        prefs.prayLatitude = 41.0082
        prefs.prayLongitude = 28.9784
        val activity = Robolectric.buildActivity(MontlyCalendarActivity::class.java, Intent(app, MontlyCalendarActivity::class.java)).setup().get()
        val hijri = { activity.supportFragmentManager.fragments.filterIsInstance<HijriPagerFragment>().firstOrNull() }
        // Each poll lays the activity out again until the pager has created the Hijri fragment's
        // view.
        idleUntil("the Hijri page") { activity.layOut(); hijri()?.view != null }
        assertReachable(activity.window.decorView)
        // Reads the HTML last passed to the WebView's loadDataWithBaseURL, fresh on each call, so
        // later checks see reloaded pages.
        val page = { shadowOf(hijri()!!.binding.viewWeb).lastLoadDataWithBaseURL.data }

        val hhmm = SimpleDateFormat("HH:mm", Locale.getDefault())
        fun times(day: Date) = turkeyTimes(41.0082, 28.9784, day).run { listOf(fajr, sunrise, dhuhr, asr, maghrib, isha) }
            .joinToString("") { "<td class='time-cell'>${hhmm.format(it)}</td>" }
        val today = SimpleDateFormat("MMMM dd yyyy", Locale.getDefault()).format(Date())
        // Today's date cell ends with the date in parentheses, and the six time cells follow with
        // nothing between.
        assertTrue("today's row", "($today)</td>${times(Date())}" in page())

        activity.findViewById<android.view.View>(R.id.ibEdit).performClick()
        val edit = { activity.supportFragmentManager.findFragmentByTag("EditCalendarDialogFragment") as CurrentCalendarPagerFragment? }
        idleUntil("the month picker") { edit()?.view != null && edit()!!.binding.picker.adapter != null }
        // distinct() counts different values, so the picker must offer three months however its
        // entries repeat.
        assertEquals("three months to pick", 3, edit()!!.binding.picker.adapter!!.values.distinct().size)
        edit()!!.binding.picker.scrollToIndex(1)
        edit()!!.binding.tvDone.performClick()
        val now = UmmalquraCalendar()
        // Calendar months count from 0, so month 11 is the last. Its next month is month 0 of the
        // following year; otherwise the month number goes up by one with the year unchanged.
        val next = if (now[Calendar.MONTH] == 11) UmmalquraCalendar(now[Calendar.YEAR] + 1, 0, 1) else UmmalquraCalendar(now[Calendar.YEAR], now[Calendar.MONTH] + 1, 1)
        val name = next.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
        // The month name must stand between spaces inside the page's h1 heading.
        idleUntil("the month of $name") { Regex("<h1>[^<]* $name [^<]*</h1>").containsMatchIn(page()) }
        val first = SimpleDateFormat("MMMM dd yyyy", Locale.getDefault()).format(next.time)
        assertTrue("its 1st, $first", "<td class='date-cell'>1 ($first)</td>${times(next.time)}" in page())

        activity.binding.viewPager.setCurrentItem(1, false) // the Gregorian tab
        val gregorian = { activity.supportFragmentManager.fragments.filterIsInstance<GregorianPagerFragment>().firstOrNull() }
        idleUntil("the Gregorian page") { activity.layOut(); gregorian()?.view != null }
        val day = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        val gregorianPage = shadowOf(gregorian()!!.binding.viewWeb).lastLoadDataWithBaseURL.data
        // \Q and \E make the time cells match literally; the day number has no leading zero, e.g.
        // 5 rather than 05.
        assertTrue("today's row", Regex("<td class='date-cell'>$day \\([^)]*\\)</td>\\Q${times(Date())}\\E").containsMatchIn(gregorianPage))

        // the page's script draws the calendar and hands its image to the app
        val png = ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val script = shadowOf(gregorian()!!.binding.viewWeb).getJavascriptInterface("Android") as GregorianPagerFragment.JavaScriptInterfaceWeb
        // The image goes to the script interface as base64 inside a JSON data field; NO_WRAP keeps
        // line breaks out of the JSON string.
        script.showToast("""{"data":"${Base64.encodeToString(png, Base64.NO_WRAP)}"}""")
        idleUntil("the page's image") { gregorian()!!.binding.imageView.drawable != null }

        activity.findViewById<android.view.View>(R.id.ivShare).performClick()
        val chooser = awaitStartedActivity()
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        @Suppress("DEPRECATION")
        assertEquals("content://com.melremex.vxstream.mobile.provider/images/shared_image.png", share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString())
        val shared = File(File(app.cacheDir, "images"), "shared_image.png").readBytes()
        // Checks that the shared file starts with the four bytes that open a PNG file, as written
        // by the compress call above.
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), shared.copyOf(4))
    }
}

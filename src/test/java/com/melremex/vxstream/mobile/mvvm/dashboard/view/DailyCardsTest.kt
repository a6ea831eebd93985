/*
 * Opens the home dashboard on the stub backend and checks that the daily hadith, dua and verse
 * texts all show in the home fragment. It then shares the dua card and checks the chooser and its
 * send intent. dailyText reads each expected text straight from the stub's answer, so the test
 * holds for whatever texts the stub serves.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.view

import android.Manifest
import android.content.Intent
import android.view.View
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.itemShowing
import com.melremex.vxstream.mobile.mvvm.openDashboard
import com.melremex.vxstream.mobile.mvvm.shownTexts
import com.melremex.vxstream.mobile.mvvm.stubGet
import com.melremex.vxstream.mobile.mvvm.superApp.SuperAppDashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The daily hadith, dua and verse cards of the home dashboard, and one of them shared. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h4000dp")
class DailyCardsTest {

    /**
     * Held so tearDown can pause, stop and destroy the dashboard; it stays null when the test
     * fails before opening one.
     */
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

    /**
     * Takes the first "text" field of the stub's daily-kind answer, asked with no token; the match
     * ends at the next quote, and !! fails the test when no field is found.
     */
    private fun dailyText(kind: String) = Regex("\"text\":\"([^\"]+)\"").find(stubGet("/widget/daily-$kind", null))!!.groupValues[1]

    @Test
    fun showsTheDaysHadithDuaAndVerseAndSharesOne() {
        val activity = openDashboard().also { dashboard = it }.get()
        val texts = listOf(dailyText("hadith"), dailyText("dua"), dailyText("verse"))
        idleUntil("the daily cards $texts were not shown") {
            // The home screen is whatever fragment sits in fragment_container; until it is a
            // SuperAppHomeFragment with a view, the check is false and the wait goes on.
            val home = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? SuperAppHomeFragment
            home?.view?.let { shownTexts(it).containsAll(texts) } == true
        }

        // texts[1] is the dua, so the dua card's share icon is clicked.
        activity.itemShowing(texts[1]).findViewById<View>(R.id.ivShare).performClick()
        val chooser = awaitStartedActivity()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The one-argument getParcelableExtra is deprecated from API 33; the suppression keeps
        // that form.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text must contain the dua's text and may hold more.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(texts[1]))
    }
}

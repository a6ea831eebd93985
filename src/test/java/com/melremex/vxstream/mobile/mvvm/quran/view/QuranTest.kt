/*
 * Robolectric test of the Quran screen's surah list, run with the music service started for each
 * test and destroyed after it. It opens QuranActivity, waits for Al-Ikhlas, clicks it and waits
 * for the verse translations. Each wait sits in try/finally, so the shown texts are printed
 * whether the wait passes or fails.
 */
package com.melremex.vxstream.mobile.mvvm.quran.view

import android.content.Intent
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.mvvm.itemShowing
import com.melremex.vxstream.mobile.mvvm.musicServiceRunning
import com.melremex.vxstream.mobile.mvvm.shownTexts
import com.melremex.vxstream.mobile.mvvm.crashesFailTheTest
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The surah list from the stub backend, and a surah's verses with their translation. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "h2400dp") // the verses pager sits below the player and the header rows
class QuranTest {

    /**
     * Star-projected, since only destroy is called on it.
     */
    private lateinit var music: org.robolectric.android.controller.ServiceController<*>

    @org.junit.After
    fun tearDown() {
        music.destroy()
    }

    @Before
    fun setUp() {
        crashesFailTheTest()
        StubBackend.server
        deviceOnline()
        music = musicServiceRunning()
    }

    @Test
    fun aSurahFromTheListShowsItsVerses() {
        val activity = Robolectric.buildActivity(
            QuranActivity::class.java, Intent(RuntimeEnvironment.getApplication(), QuranActivity::class.java)
        ).setup().get()
        try {
            idleUntil("surah list") { "الإخلاص" in activity.shownTexts() }
        } finally {
            // Runs even when idleUntil throws, leaving the screen's texts in the test output.
            println("quran: ${activity.shownTexts()}")
        }
        assertReachable(activity.window.decorView)

        activity.itemShowing("الإخلاص").performClick()
        try {
            idleUntil("verses") { "Say, He is Allah, the One," in activity.shownTexts() }
        } finally {
            println("verses: ${activity.shownTexts()}")
        }
        // Checked after the verses are in, so this verse text must be absent from what the surah
        // shows.
        assertFalse("All praise is due to Allah, Lord of the worlds." in activity.shownTexts())
    }
}

/*
 * Robolectric test of the Quran screen's juz tab, run with the music service started for each test
 * and destroyed after it. It opens QuranActivity, waits for the surah list, selects the second
 * tab, opens Juz 30 and reads the shown texts. It expects the surah's header and its verses to be
 * present, and one other verse text to be absent.
 */
package com.melremex.vxstream.mobile.mvvm.quran.view

import android.content.Intent
import com.google.android.material.tabs.TabLayout
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.crashesFailTheTest
import com.melremex.vxstream.mobile.mvvm.itemShowing
import com.melremex.vxstream.mobile.mvvm.music.service.MusicService
import com.melremex.vxstream.mobile.mvvm.musicServiceRunning
import com.melremex.vxstream.mobile.mvvm.shownTexts
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

/** The juz list from the stub backend, and a juz's verses under their surahs' headers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp") // the verses pager sits below the player and the header rows
class JuzListTest {

    private lateinit var music: ServiceController<MusicService>

    @After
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
    fun aJuzFromTheJuzTabShowsItsVerses() {
        val activity = Robolectric.buildActivity(
            QuranActivity::class.java, Intent(RuntimeEnvironment.getApplication(), QuranActivity::class.java)
        ).setup().get()
        idleUntil("surah list") { "الإخلاص" in activity.shownTexts() }

        // Tab index 1 is the juz tab; !! fails the test when there are fewer than two tabs.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        idleUntil("juz list") { "Juz 30" in activity.shownTexts() }

        activity.itemShowing("Juz 30").performClick()
        // Waits for one verse's translation, then reads all shown texts once for the assertions
        // below.
        idleUntil("the juz's verses") { "Say, He is Allah, the One," in activity.shownTexts() }
        val shown = activity.shownTexts()
        // shown.toString() is the failure message, so a failed check prints every shown text.
        assertTrue(shown.toString(), "Al-Ikhlas" in shown && "Allah, the Eternal Refuge." in shown)
        // This verse text must not be among those shown after Juz 30 is opened.
        assertFalse("All praise is due to Allah, Lord of the worlds." in shown)
    }
}

/*
 * Robolectric tests of the names screen against the stub backend. The music service is started in
 * setUp and destroyed in tearDown around each test. Each test opens NamesActivity and finds its
 * NamesFragment, waiting through idleUntil until the names are listed and the media controller is
 * set. It then clicks rows and moves the clock with runClockUntil, reading the fragment's seek bar
 * or the title held by the service's session player. Row taps start and seek the audio, so the
 * waits follow each name's time rather than how fast playback runs.
 */
package com.melremex.vxstream.mobile.mvvm.names.view

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.mvvm.shownTexts
import com.melremex.vxstream.mobile.mvvm.musicServiceRunning
import com.melremex.vxstream.mobile.mvvm.music.service.MusicService
import com.melremex.vxstream.mobile.mvvm.crashesFailTheTest
import com.melremex.vxstream.mobile.view.runClockUntil
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The 99 names from the stub backend, and their audio. */
@RunWith(RobolectricTestRunner::class)
class NamesTest {

    /**
     * Controller of the service that setUp starts; tests read its session player through
     * music.get(), and tearDown destroys it.
     */
    private lateinit var music: org.robolectric.android.controller.ServiceController<MusicService>

    @org.junit.After
    fun tearDown() {
        music.destroy()
    }

    @Before
    fun setUp() {
        // Called first, before the backend, the network state or the service are set up.
        crashesFailTheTest()
        // Only reads StubBackend.server and discards the value, so the line is kept for the effect
        // of that read.
        StubBackend.server
        deviceOnline()
        music = musicServiceRunning()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // the list fills the space below the player: a 470dp-high screen shows two names
    fun namesAreListed() {
        val activity = Robolectric.buildActivity(
            NamesActivity::class.java, Intent(RuntimeEnvironment.getApplication(), NamesActivity::class.java)
        ).setup().get()
        // Passes when either the name or its meaning is shown, so the test does not depend on
        // which of the two texts a row displays.
        idleUntil("names") { "Al-Malik" in activity.shownTexts() || "The King" in activity.shownTexts() }
        // Prints every shown text; apart from the wait above, this test makes no assertion.
        println("names: ${activity.shownTexts()}")
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aNamePlaysTheAudioAndASecondNameSeeksToItsTime() {
        val names = openNamesWithPlayer()
        val activity = names.requireActivity()
        assertReachable(activity.window.decorView)

        names.row("Ar-Rahman").performClick()
        // A seek bar clamps progress to its max, so a seek to 9,000 ms cannot show until max is
        // above 9,000; waiting for that first keeps the next check from depending on when the
        // length arrives.
        runClockUntil("the player learns the audio's length (past the last name, at 9 s)") { names.binding.viewSeekBar.max > 9_000 }
        names.row("Al-Malik").performClick()
        runClockUntil("the player seeks to Al-Malik's time") { names.binding.viewSeekBar.progress >= 9_000 }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun afterPauseAndResumeThePlayersTitleStillFollowsTheNames() {
        val names = openNamesWithPlayer()
        // Title of the media item in the service's first session, or an empty string when there is
        // no session, player, item or title, so the checks below fail and retry instead of
        // throwing.
        val title = {
            music.get().sessions.firstOrNull()?.player?.currentMediaItem?.mediaMetadata?.title?.toString().orEmpty()
        }

        // the names' rows start and seek the audio, so no wait rests on how fast it plays
        names.row("Ar-Rahman").performClick()
        runClockUntil("Ar-Rahman in the service's title (at 3 s)") { title().startsWith("Ar-Rahman") }
        names.binding.plyBtn.performClick()
        // null == false is false, so this passes only once a connected controller reports that it
        // is not playing, never while the controller is still null.
        runClockUntil("paused") { names.controller?.isPlaying == false }
        names.binding.plyBtn.performClick()
        runClockUntil("playing again") { names.controller?.isPlaying == true }
        names.row("Al-Malik").performClick()
        runClockUntil("Al-Malik in the service's title (at 9 s)") { title().startsWith("Al-Malik") }
    }

    /** The names' screen, once its names are listed and its player is connected. */
    private fun openNamesWithPlayer(): NamesFragment {
        // setup() takes the activity through creation to resumed before its fragment is looked up.
        val activity = Robolectric.buildActivity(
            NamesActivity::class.java, Intent(RuntimeEnvironment.getApplication(), NamesActivity::class.java)
        ).setup().get()
        val names = activity.supportFragmentManager.findFragmentById(R.id.container) as NamesFragment
        // Both conditions are needed: the tests click rows that show names, and they read the
        // controller's state.
        idleUntil("names and player") { names.controller != null && "Al-Malik" in activity.shownTexts() }
        return names
    }

    /** The laid-out row of the name [name]. */
    private fun NamesFragment.row(name: String): View {
        val rows = binding.rvNames
        // Looks only at rows currently attached to the RecyclerView, so the name must be laid out
        // on screen; first throws NoSuchElementException when no attached row shows the name.
        return (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvName).text == name }
    }
}

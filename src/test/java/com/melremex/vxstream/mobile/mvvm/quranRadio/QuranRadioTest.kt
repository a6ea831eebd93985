/*
 * A single Robolectric test starts QuranRadioActivity, waits for its fragment's player controller
 * and taps play. It then checks what the one media session in MusicService plays: first the stub
 * backend's radio playlist URL, then, once the player has loaded it, a live item. setUp installs
 * crash reporting, touches the stub server, puts the device online and starts the service, which
 * tearDown destroys.
 */
package com.melremex.vxstream.mobile.mvvm.quranRadio

import android.content.Intent
import android.os.Looper
import android.view.View
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.crashesFailTheTest
import com.melremex.vxstream.mobile.mvvm.music.service.MusicService
import com.melremex.vxstream.mobile.mvvm.musicServiceRunning
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

/** The live Quran radio plays the backend's HLS playlist in MusicService. */
@RunWith(RobolectricTestRunner::class)
class QuranRadioTest {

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
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun playPutsTheLiveRadioPlaylistInTheMusicService() {
        val activity = Robolectric.buildActivity(
            QuranRadioActivity::class.java, Intent(RuntimeEnvironment.getApplication(), QuranRadioActivity::class.java)
        ).setup().get()
        // The radio fragment is in the container as soon as setup returns, so no wait is needed
        // for it.
        val radio = activity.supportFragmentManager.findFragmentById(R.id.container) as QuranRadioFragment
        idleUntil("player connected") { radio.controller != null }
        assertReachable(activity.window.decorView)

        activity.findViewById<View>(R.id.playPauseButton).performClick()
        // Read again on every check; single() requires exactly one session in the service.
        val player = { music.get().sessions.single().player }
        idleUntil("radio playlist in the service's player") {
            // The expected URL is the stub server's base URL followed by quran/radio/1.m3u8.
            player().currentMediaItem?.localConfiguration?.uri?.toString() == StubBackend.server.baseUrl() + "quran/radio/1.m3u8"
        }
        // The player has read the served playlist: a live stream (no end tag).
        idleUntil("playlist loaded") {
            // Moving the main looper on by 100 ms per check lets the player fetch and parse the
            // playlist.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            player().isCurrentMediaItemLive
        }
    }
}

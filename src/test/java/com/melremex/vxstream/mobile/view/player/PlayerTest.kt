package com.melremex.vxstream.mobile.view.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.assertTextReads
import com.melremex.vxstream.mobile.mvvm.findShownText
import com.melremex.vxstream.mobile.tap
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.signOut
import com.melremex.vxstream.mobile.view.onlineDevice
import com.melremex.vxstream.mobile.view.runClockUntil
import com.melremex.vxstream.mobile.view.signInAsDemo
import android.view.View
import androidx.fragment.app.DialogFragment
import com.melremex.vxstream.common.model.viewEntity.PlaybackSpeedState
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import com.melremex.vxstream.mobile.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The player, opened as the detail page opens it (the episode id in the extras), plays the backend's stream. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {

    @Before
    fun setUp() {
        StubBackend.server
        onlineDevice()
    }

    @Test
    fun playsTheStreamTheBackendGivesForTheEpisode() {
        val activity = openPlayer(10111)
        idleUntil("the player has a media item") {
            activity.playerView?.player?.getExoPlayerForAnalytics()?.currentMediaItem != null
        }
        assertEquals("The Keeper's Key", activity.episode.title)
        val uri = activity.playerView!!.player!!.getExoPlayerForAnalytics()!!.currentMediaItem!!.localConfiguration!!.uri
        assertEquals(StubBackend.server.baseUrl() + "stub/media/lantern-keepers-s1e1/master.m3u8", uri.toString())
    }

    /**
     * The backend lets the profile cast the episode, so the cast button shows; with no Cast device (nor Play
     * services) here, a tap finds nothing to cast to and the episode keeps playing on the device.
     */
    @Test
    fun theCastButtonShowsAndPlaybackStaysLocalWithNoCastDevice() {
        signInAsDemo()
        // the platform media router the cast button's router holds (a process-wide singleton) lost its state with the
        // previous test's reset: a device keeps it, so does this test by opening the service again
        RuntimeEnvironment.getApplication().getSystemService(Context.MEDIA_ROUTER_SERVICE)
        val activity = openPlayer(10113)
        runClockUntil("the episode plays") { activity.playerView?.player?.isPlaying() == true }
        val cast = activity.findViewById<View>(R.id.viewCastButton)
        assertEquals(View.VISIBLE, cast.visibility)

        cast.performClick()
        runClockUntil("a second more is played") { activity.playerView!!.player!!.getCurrentTime() >= 1_000 }
        assertFalse(activity.playerView!!.player!!.isCastiong())
        assertFalse(activity.isFinishing)
    }

    /**
     * Paused in the last seconds of an episode followed by another in its season, the next-episode control shows and,
     * its countdown over, plays that one (reaching the end, which also moves on, is left out by the pause).
     */
    @Test
    fun nearTheEndTheNextEpisodeControlPlaysTheNextEpisode() {
        signInAsDemo()
        val activity = openPlayer(10112)
        runClockUntil("the episode plays") { activity.playerView?.player?.isPlaying() == true }
        // the user drags the seek bar to 15 s before the end, and pauses
        val seekBar = activity.findViewById<SeekBar>(R.id.viewSeekBar)
        runClockUntil("the seek bar holds the episode's length") { seekBar.max > 15_000 } // not its default of 100
        val drag = shadowOf(seekBar).onSeekBarChangeListener
        drag.onStartTrackingTouch(seekBar)
        seekBar.progress = seekBar.max - 15_000
        drag.onStopTrackingTouch(seekBar)
        activity.findViewById<View>(R.id.viewPlayOrPauseButton).performClick()

        runClockUntil("the next-episode control plays the next episode") { activity.episode.id == 10113L }
    }

    /** The overlay's controls wait for their time: none shows over the video when the player opens. */
    @Test
    fun theOverlayControlsAreHiddenWhenThePlayerOpens() {
        val activity = openPlayer(10111)
        idleUntil("the player has a media item") {
            activity.playerView?.player?.getExoPlayerForAnalytics()?.currentMediaItem != null
        }
        for (id in listOf(R.id.btnKeepWatching, R.id.btnSkipIntro, R.id.btnSkipRecap, R.id.nextEpisodeView)) {
            assertNotEquals(activity.resources.getResourceEntryName(id), View.VISIBLE, activity.findViewById<View>(id).visibility)
        }
        // the next-episode countdown is a bar that fills, and its button has a word
        assertFalse(activity.findViewById<ProgressBar>(R.id.viewNextEpisodeProgress).isIndeterminate)
        assertEquals(activity.getString(R.string.str_next_episode), activity.findViewById<TextView>(R.id.btnNextEpisode).text.toString())
    }

    /**
     * The quality button offers the stream's qualities to a signed-in user; the shown controls each take a tap, the
     * qualities read on the dialog, and a quality picked there is applied by Done.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theQualityButtonOpensTheQualityChoice() {
        signInAsDemo()
        val activity = openPlayer(10111)
        runClockUntil("the episode plays") { activity.playerView?.player?.isPlaying() == true }
        assertReachable(activity.window.decorView)
        val dialog = activity.openDialog(R.id.viewVideoResolution, "360p")
        assertReachable(dialog)
        assertTextReads(findShownText(dialog, "360p") as TextView)
        tap(dialog, findShownText(dialog, "360p")!!)
        tap(dialog, dialog.findViewById(R.id.viewTextDone))
        runClockUntil("360p is applied") { activity.playerView!!.player!!.getCurrentVideoResolution().name == "360" }
    }

    /** The speed button offers the speeds; the shown controls each take a tap, and a speed picked there is applied by Done. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theSpeedButtonOpensTheSpeedChoice() {
        val activity = openPlayer(10111)
        runClockUntil("the episode plays") { activity.playerView?.player?.isPlaying() == true }
        val speed = activity.getString(PlaybackSpeedState.SPEED_1_5X.resourdId)
        val dialog = activity.openDialog(R.id.viewSpeed, speed)
        assertReachable(dialog)
        tap(dialog, findShownText(dialog, speed)!!)
        tap(dialog, dialog.findViewById(R.id.viewTextDone))
        runClockUntil("1.5x is applied") { activity.playerView!!.player!!.getPlaybackSpeed() == 1.5f }
    }

    /** A guest opening a title that is not public sees the backend's word on the error screen, whose back takes the tap. */
    @Test
    fun aGuestOnATitleThatIsNotPublicSeesTheErrorScreenAlone() {
        signOut()
        val activity = openPlayer(10211)
        idleUntil("the error is shown") { activity.binding.viewErrorTextTitle.text.isNotEmpty() }
        assertEquals("Sign up to watch this title", activity.binding.viewErrorTextTitle.text.toString())
        assertReachable(activity.window.decorView)
    }

    /** Taps the controller's [button] through the window as a finger does; the window of the dialog it opens, once it shows [row]. */
    private fun PlayerActivity.openDialog(button: Int, row: String): View {
        tap(window.decorView, findViewById(button))
        var dialog: View? = null
        runClockUntil("the dialog shows $row") {
            dialog = (supportFragmentManager.findFragmentByTag("VideoTrackDialogFragment") as? DialogFragment)?.dialog?.window?.decorView
            dialog?.let { findShownText(it, row) } != null
        }
        return dialog!!
    }

    /** The player as the detail page opens it: the episode id in the extras. */
    private fun openPlayer(episodeId: Long): PlayerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java)
            .putExtras(Bundle().apply { putLong("bundle.args.episode.id", episodeId) })
        return Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
    }
}

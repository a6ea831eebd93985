/*
 * Opens a title's detail page from an explicit intent, waits for the header's preview player to
 * get its media item, and checks the stream address, the starting volume, and that the volume
 * button sets the volume to 0 and stores the choice in the shared preferences. A second page, for
 * a title without a preview, must have no player in the preview slot. setUp runs before each test,
 * so the stub server exists and the device counts as online before any page loads.
 */
package com.melremex.vxstream.mobile.view.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.melremex.vxplayer.core.VxPlayerView
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.view.onlineDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.melremex.vxstream.mobile.assertReachable

/** A title's page plays the title's preview in its header; the volume button mutes it and the choice is kept. */
@RunWith(RobolectricTestRunner::class)
class DetailPreviewTest {

    @Before
    fun setUp() {
        // Reading the server property is enough to create the stub before the page's first call to
        // the backend.
        StubBackend.server
        onlineDevice()
    }

    /**
     * The id goes under the extras key the detail activity reads; setup() takes the activity
     * through create, start and resume, so its views exist on return.
     */
    private fun open(seriesId: Long): EpisodeDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EpisodeDetailActivity::class.java)
            .putExtras(Bundle().apply { putLong("bundle.args.content.detail.id", seriesId) })
        return Robolectric.buildActivity(EpisodeDetailActivity::class.java, intent).setup().get()
    }

    /**
     * Returns null when the preview layout has no first child or that child is not a VxPlayerView;
     * this is how the test tells that a title has no preview.
     */
    private fun previewPlayer(activity: EpisodeDetailActivity) =
        activity.findViewById<ViewGroup>(R.id.viewPreviewLayout).getChildAt(0) as? VxPlayerView

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theTitlesPreviewPlaysAndTheVolumeButtonMutesIt() {
        val activity = open(101)
        // The player gets its item only after the page's data arrives, so the test runs the looper
        // until a media item is set rather than reading it at once.
        idleUntil("the preview has its media item") { previewPlayer(activity)?.player?.getExoPlayerForAnalytics()?.currentMediaItem != null }
        val player = previewPlayer(activity)!!.player!!
        assertEquals(StubBackend.server.baseUrl() + "stub/media/lantern-keepers-preview/master.m3u8",
            player.getExoPlayerForAnalytics()!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.viewPreviewContainer).visibility)
        assertEquals(1, player.getVolume())
        assertReachable(activity.window.decorView)

        activity.findViewById<View>(R.id.viewButtonVolume).performClick()
        // The press takes the volume from 1 to 0, and the stored flag reads true once the preview
        // is muted.
        assertEquals(0, player.getVolume())
        assertTrue(PreferenceRepositoryImp.shared(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())).selectedPreviewVolume)

        // a title with no preview keeps its poster
        val other = open(103)
        val spot = other.findViewById<View>(R.id.spot_movie)
        // This page has no player to wait on, so the filled description is the sign that the title
        // has loaded.
        idleUntil("the other title is loaded") { spot.findViewById<TextView>(R.id.viewTextDescriptionEpisode).text.isNotEmpty() }
        assertNull(previewPlayer(other))
    }
}

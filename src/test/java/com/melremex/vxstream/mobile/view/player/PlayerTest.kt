package com.melremex.vxstream.mobile.view.player

import android.content.Intent
import android.os.Bundle
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.view.onlineDevice
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J33: the player, opened as the detail page opens it (the episode id in the extras), plays the backend's stream. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {

    @Before
    fun setUp() {
        StubBackend.server
        onlineDevice()
    }

    @Test
    fun playsTheStreamTheBackendGivesForTheEpisode() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java)
            .putExtras(Bundle().apply { putLong("bundle.args.episode.id", 10111) })
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        idleUntil("the player has a media item") {
            activity.playerView?.player?.getExoPlayerForAnalytics()?.currentMediaItem != null
        }
        assertEquals("The Keeper's Key", activity.episode.title)
        val uri = activity.playerView!!.player!!.getExoPlayerForAnalytics()!!.currentMediaItem!!.localConfiguration!!.uri
        assertEquals(StubBackend.server.baseUrl() + "stub/media/lantern-keepers-s1e1/master.m3u8", uri.toString())
    }
}

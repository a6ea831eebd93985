/*
 * Drives a download of one episode through the title page, then plays it from the series'
 * downloads page and checks that the player read the download. The test first records how often
 * the stub backend has served the episode's media. It then opens the downloads page for series 101
 * and clicks the episode's row, which starts the player. When the player has read the 2-second
 * media, the test checks three things: the source is the row's download URL, the offline tracker
 * counts that URL as downloaded, and the backend's fetch count has not grown.
 */
package com.melremex.vxstream.mobile.view.downloadDetail

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxplayer.download.VxOfflineManager
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.common.download.DeviceServices
import com.melremex.vxstream.mobile.common.download.deviceOnWifi
import com.melremex.vxstream.mobile.common.download.downloadFromTitlePage
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.view.player.PlayerActivity
import com.melremex.vxstream.mobile.view.signInAsDemo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A downloaded episode, picked on its series' downloads page, plays from the download. */
@RunWith(RobolectricTestRunner::class)
class OfflinePlayTest {

    /**
     * Passed to the download helper, so the download runs through this one set of device services.
     */
    private val services = DeviceServices()

    @Test
    fun theEpisodePlaysFromItsDownloadWithoutFetchingItAgain() {
        // Read only for the effect of reading it, so the stub backend is in place before the
        // device and the account are set up; the value is discarded.
        StubBackend.server
        deviceOnWifi()
        signInAsDemo()
        // `single()` fails the test unless the download produced exactly one row, whose download
        // URL is compared with the player's source below.
        val row = downloadFromTitlePage(101, 10111, services = services).single()
        // The count before playback; it is compared again after playing, so any fetch caused by
        // playback shows up as a difference.
        val fetched = StubBackend.server.downloadFetches("lantern-keepers-s1e1")

        // The series id travels under the same bundle key the downloads page reads, so this page
        // lists only series 101.
        val intent = Intent(RuntimeEnvironment.getApplication(), DownloadDetailActivity::class.java)
            .putExtras(Bundle().apply { putLong("bundle.args.series.id", 101) })
        val detail = Robolectric.buildActivity(DownloadDetailActivity::class.java, intent).setup().get()
        // With one episode downloaded the page holds two entries, and the test treats position 1
        // as that episode.
        idleUntil("the downloaded episode is listed") { detail.dataSet.size == 2 }
        detail.findViewById<RecyclerView>(R.id.viewRecycler).findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // The click started the player through an intent, which is taken here and used to build
        // the activity the test runs.
        val player = Robolectric.buildActivity(PlayerActivity::class.java, awaitStartedActivity()).setup().get()
        val exo = { player.playerView?.player?.getExoPlayerForAnalytics() }
        // A duration of 2 000 ms is only known once the media has been read, so this wait comes
        // before the source is inspected.
        idleUntil("the player has read the media (2 s long)") { exo()?.duration == 2_000L }
        val uri = exo()!!.currentMediaItem!!.localConfiguration!!.uri
        assertEquals(row.downloadUrl, uri.toString())
        // The tracker must know the URI the player plays; a stream URL would fail here even if it
        // matched the row.
        assertTrue(VxOfflineManager.getInstance().downloadTracker.isDownloaded(uri))
        assertEquals(fetched, StubBackend.server.downloadFetches("lantern-keepers-s1e1")) // read from the download, not fetched again
    }
}

/*
 * Downloads two episodes of one series from its title page, then checks the downloads screen and
 * the folder page of DownloadDetailActivity. The downloads list shows one folder entry holding
 * both episodes. Clicking it starts the detail page, built here from the intent it started, which
 * lists a season row and the two episodes. A swipe fed to the list's ItemTouchHelper callback
 * deletes one episode. The test waits until the stored rows and bytes match the one left and the
 * page lists only that episode.
 */
package com.melremex.vxstream.mobile.mvvm.download

import android.content.Intent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.common.download.DeviceServices
import com.melremex.vxstream.mobile.common.download.STUB_FILE_BYTES
import com.melremex.vxstream.mobile.common.download.deviceOnWifi
import com.melremex.vxstream.mobile.common.download.downloadFromTitlePage
import com.melremex.vxstream.mobile.common.download.rows
import com.melremex.vxstream.mobile.common.download.storedDownloadBytes
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.view.DownloadFragment
import com.melremex.vxstream.mobile.view.downloadDetail.DownloadDetailActivity
import com.melremex.vxstream.mobile.view.signInAsDemo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The downloads screen lists a series as one folder; its page lists the episodes by season, and one is deleted. */
@RunWith(RobolectricTestRunner::class)
class DownloadsTest {

    /**
     * The one DeviceServices instance is passed to the download and also run in the delete wait.
     */
    private val services = DeviceServices()

    @Test
    fun aSeriesFolderOpensItsEpisodesAndASwipeDeletesOne() {
        StubBackend.server
        deviceOnWifi()
        signInAsDemo()
        // Series 101, with episodes 10111 and 10112.
        downloadFromTitlePage(101, 10111, 10112, services = services)

        val downloads = Robolectric.buildActivity(DownloadActivity::class.java, Intent()).setup().get()
        val fragment = downloads.supportFragmentManager.findFragmentById(R.id.container) as DownloadFragment
        // One folder for the series, not one entry per episode.
        idleUntil("the series is listed as one folder") { fragment.dataSet.size == 1 }
        // the two downloads run side by side: the episodes come in the order they finished
        assertEquals(setOf(10111L, 10112L), fragment.dataSet[0].episodeEntityList.map { it.episodeId }.toSet())
        // Clicking the folder row starts the detail activity, and awaitStartedActivity returns
        // that intent.
        fragment.requireView().findViewById<RecyclerView>(R.id.viewRecycler).findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val detail = Robolectric.buildActivity(DownloadDetailActivity::class.java, awaitStartedActivity()).setup().get()
        // Three rows: the season's row and the two episodes.
        idleUntil("the folder lists its season and episodes") { detail.dataSet.size == 3 }
        assertEquals(-1L, detail.dataSet[0].episodeId) // the season's row
        assertEquals(setOf(10111L, 10112L), detail.dataSet.drop(1).map { it.episodeId }.toSet())

        // the row swiped away, as ItemTouchHelper reports a finished swipe to its callback
        val recycler = detail.findViewById<RecyclerView>(R.id.viewRecycler)
        // Attaching an ItemTouchHelper adds it as an item decoration, so the list's one helper is
        // found there.
        val helper = (0 until recycler.itemDecorationCount).map { recycler.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // The helper's callback is read from its private mCallback field by reflection, since it
        // has no public getter.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // The episode at position 2 should survive the swipe on position 1.
        val kept = detail.dataSet[2].episodeId
        callback.onSwiped(recycler.findViewHolderForAdapterPosition(1)!!, ItemTouchHelper.START)

        // Allows 30000 ms; services.run() is called on each check so pending work moves on, and
        // the stored bytes must fall to one stub file's size.
        idleUntil("the episode and its file are deleted", 30_000) {
            services.run()
            detail.proxy.rows().map { it.episodeId } == listOf(kept) && storedDownloadBytes() == STUB_FILE_BYTES
        }
        // The season row plus the one episode kept.
        idleUntil("the folder lists the episode left") { detail.dataSet.map { it.episodeId } == listOf(-1L, kept) }
    }
}

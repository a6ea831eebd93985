/*
 * Downloads episodes from a title page through the shared download helpers, then checks the stored
 * rows and how often the stub backend served each file. One DeviceServices per test instance is
 * passed to the helpers, and its run() is called inside polls to move the download work along. The
 * first test runs on Wi-Fi. The second runs on mobile data with the Wi-Fi-only setting: pressing
 * download must ask first and fetch nothing until the user allows it.
 */
package com.melremex.vxstream.mobile.view.detail

import android.view.View
import androidx.preference.PreferenceManager
import com.melremex.pray.R
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.common.download.DeviceServices
import com.melremex.vxstream.mobile.common.download.STUB_FILE_BYTES
import com.melremex.vxstream.mobile.common.download.deviceOnMobileData
import com.melremex.vxstream.mobile.common.download.deviceOnWifi
import com.melremex.vxstream.mobile.common.download.downloadFromTitlePage
import com.melremex.vxstream.mobile.common.download.openTitlePage
import com.melremex.vxstream.mobile.common.download.pressDownload
import com.melremex.vxstream.mobile.common.download.rows
import com.melremex.vxstream.mobile.common.download.storedDownloadBytes
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.view.signInAsDemo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Episodes are downloaded for offline from their title page. */
@RunWith(RobolectricTestRunner::class)
class EpisodeDownloadTest {

    private val services = DeviceServices()

    @Test
    fun twoEpisodesLandInTheAppsStorage() {
        StubBackend.server
        deviceOnWifi()
        signInAsDemo()
        // Fetch counts are compared with a snapshot taken before the download, so the check holds
        // whatever the stub had counted earlier.
        val fetched = { listOf("lantern-keepers-s1e1", "lantern-keepers-s1e2").map(StubBackend.server::downloadFetches) }
        val before = fetched()
        val rows = downloadFromTitlePage(101, 10111, 10112, services = services)
        assertEquals(listOf(STUB_FILE_BYTES, STUB_FILE_BYTES), rows.map { it.totalSize })
        // Two files of STUB_FILE_BYTES each, so the app's storage holds exactly twice that.
        assertEquals(2 * STUB_FILE_BYTES, storedDownloadBytes())
        assertTrue(fetched().zip(before).all { (now, was) -> now > was }) // each file fetched from the stub
    }

    @Test
    fun onMobileDataWithDownloadsOnWifiOnlyNothingIsFetchedUntilTheUserAllowsMobileData() {
        StubBackend.server
        deviceOnMobileData()
        signInAsDemo()
        val prefs = PreferenceRepositoryImp.shared(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))
        // The setting starts at 1, and allowing mobile data in the dialog changes it to 2, as
        // checked at the end.
        assertEquals(1, prefs.network) // downloads on Wi-Fi only
        val fetched = { StubBackend.server.downloadFetches("lantern-keepers-s1e1") }
        val before = fetched()
        val page = openTitlePage(101)
        page.pressDownload(10111)
        var allow: View? = null
        idleUntil("the user is asked before a download on mobile data") {
            allow = page.window.decorView.findViewById(R.id.viewPositiveButton)
            allow != null
        }
        // While the dialog is up, no download row exists and the stub has served nothing new.
        assertEquals(emptyList<Any>(), page.proxy.rows())
        assertEquals(before, fetched())

        allow!!.performClick()
        idleUntil("the episode is downloaded on mobile data", 30_000) {
            // run() is called on each poll to advance the download, until the row for 10111
            // reaches state 3.
            services.run()
            page.proxy.rows().any { it.episodeId == 10111L && it.state == 3 }
        }
        assertEquals(2, prefs.network)
        // Exactly one fetch is added, so allowing mobile data started a single download.
        assertEquals(before + 1, fetched())
    }
}

/*
 * Opens LiveDetailActivity under Robolectric at a fixed phone size and checks the channel-category
 * tabs, the channel rows, the guide sheet a row opens, and the favourite heart. Both tests poll
 * with idleUntil until the data loaded in the background is shown, then assert. The favourite test
 * reads the stub backend's favourites with stubCall, so the heart is checked against what the
 * backend stored as well as against the row's selected state.
 */
package com.melremex.vxstream.mobile.view.liveDetail

import android.content.Intent
import com.google.android.material.tabs.TabLayout
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertTabTextsRead
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.itemShowing
import com.melremex.vxstream.mobile.stubCall
import com.melremex.vxstream.mobile.view.signInAsDemo
import com.melremex.vxstream.mobile.view.onlineDevice
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.melremex.vxstream.mobile.view.liveDetail.epgListBottomSheet.EpgListBottomSheetFragment
import com.melremex.vxstream.mobile.assertReachable

/** The live TV page, opened as the home's live category opens it, shows the channel categories and all channels. */
@RunWith(RobolectricTestRunner::class)
class LiveDetailTest {

    @Before
    fun setUp() {
        // The value is discarded; the line matters only for what accessing the stub server sets up
        // before the activity is built.
        StubBackend.server
        onlineDevice()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun showsCategoriesAndAllChannels() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity::class.java)
        val activity = Robolectric.buildActivity(LiveDetailActivity::class.java, intent).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_channel_filter)
        // Four tabs are expected; only the labels at positions 2 and 3 are checked below.
        idleUntil("the channel categories are shown") { tabs.tabCount == 4 }
        assertEquals(listOf("News", "Kids"), (2 until 4).map { tabs.getTabAt(it)?.text.toString() })
        assertTabTextsRead(tabs)
        // A lambda, so each poll rereads the fragments attached at that moment and merges the
        // titles of every DetailLiveCategoryFragment.
        val channels = { activity.supportFragmentManager.fragments.filterIsInstance<DetailLiveCategoryFragment>()
            .flatMap { f -> f.dataSet.map { it.title } } }
        // containsAll ignores order and any further channels.
        idleUntil("all channels are listed") { channels().containsAll(listOf("Channel One", "Harbour News", "Little Stars")) }

        // a channel's guide opens on its days
        activity.itemShowing("Harbour News").findViewById<View>(R.id.imgEpgList).performClick()
        var sheet: EpgListBottomSheetFragment? = null
        idleUntil("the channel's guide shows its days") {
            // The guide sheet is looked up by tag in the activity's fragment manager; the ?: 0
            // keeps polling while the sheet, its view or the day tabs are not there yet.
            sheet = activity.supportFragmentManager.findFragmentByTag("EpgListBottomSheetFragment") as? EpgListBottomSheetFragment
            (sheet?.view?.findViewById<TabLayout>(R.id.tab_days)?.tabCount ?: 0) > 0
        }
        assertTabTextsRead(sheet!!.requireView().findViewById(R.id.tab_days))
        // The sheet shows in its own dialog window, so that window's decor view is checked, not
        // the activity's.
        assertReachable(sheet!!.requireDialog().window!!.decorView)
    }

    /** The heart on a channel's row adds it to the account's favourites at the backend, and a second tap takes it out. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun favouritesAndUnfavouritesAChannel() {
        signInAsDemo()
        val activity = Robolectric.buildActivity(LiveDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity::class.java)).setup().get()
        // The row is found again on each call, because the list may rebind its rows after the
        // heart changes.
        val heart = { activity.itemShowing("Harbour News").findViewById<View>(R.id.imgFavorite) }
        // Returns the ids in the backend's favourites data array, in its order.
        val favourites = { stubCall("GET", "tv-channel/favourites").getAsJsonArray("data").map { it.asJsonObject.get("id").asString } }
        // runCatching turns itemShowing's failure while the row is missing into another poll.
        idleUntil("the channel is listed") { runCatching { heart() }.isSuccess }
        assertReachable(activity.window.decorView)

        heart().performClick()
        // "tv2" is the id the backend gives Harbour News; the wait ends only once the stored list
        // and the heart's selected state agree.
        idleUntil("the channel is a favourite") { favourites() == listOf("tv2") && heart().isSelected }
        heart().performClick()
        // The second tap must empty the backend's list and clear the heart together.
        idleUntil("the channel is no favourite any more") { favourites().isEmpty() && !heart().isSelected }
    }
}

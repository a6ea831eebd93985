/*
 * Drives a series or film detail page, built from an explicit intent, against the stub backend,
 * with the device put online before each test. One test waits for the season tabs and for the
 * episodes listed by the DetailEpisodeFragment children. Another stores a watch position for the
 * demo profile and reads the progress bar in that episode's row. A third presses like in the rate
 * popup, then asks the backend for the title with the stored token and profile until it reports
 * the like. Loading is asynchronous, so every check polls with idleUntil.
 */
package com.melremex.vxstream.mobile.view.detail

import android.content.Intent
import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertTabTextsRead
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.view.onlineDevice
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import com.melremex.vxstream.mobile.view.signInAsDemo
import java.net.URL
import org.robolectric.annotation.Config
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.storeWatchPosition
import com.melremex.vxstream.mobile.signOut
import com.melremex.vxstream.mobile.view.holder.detail.EpisodeSimpleViewHolder
import org.junit.Assert.assertFalse

/** A title's detail page, opened as the rails open it (the series id in the extras). */
@RunWith(RobolectricTestRunner::class)
class EpisodeDetailTest {

    @Before
    fun setUp() {
        StubBackend.server
        onlineDevice()
    }

    private fun open(seriesId: Long): EpisodeDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EpisodeDetailActivity::class.java)
            .putExtras(Bundle().apply { putLong("bundle.args.content.detail.id", seriesId) })
        return Robolectric.buildActivity(EpisodeDetailActivity::class.java, intent).setup().get()
    }

    private fun tabTitles(activity: EpisodeDetailActivity): List<String> {
        val tabs = activity.findViewById<TabLayout>(R.id.tab_seasons)
        // Lists the tab texts in order; a tab without text yields the string "null" through
        // toString.
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)?.text.toString() }
    }

    @Test
    fun seriesShowsItsSeasonsAndTheEpisodesOfTheFirst() {
        val activity = open(102)
        // Three tabs are two seasons plus one more, so a size of 3 means every tab has been added.
        idleUntil("the season tabs are shown") { tabTitles(activity).size == 3 }
        assertEquals(listOf("Season 1", "Season 2"), tabTitles(activity).take(2)) // then "more like this"
        assertTabTextsRead(activity.findViewById(R.id.tab_seasons))
        // Each season tab keeps its episodes in its own fragment, so titles are gathered across
        // all of them.
        val episodes = { activity.supportFragmentManager.fragments.filterIsInstance<DetailEpisodeFragment>()
            .flatMap { f -> f.dataSet.map { it.episode?.title } } }
        idleUntil("the episodes of the seasons are listed") { episodes().containsAll(listOf("North Star", "Dune Sea", "The Return")) }
    }

    /** The demo profile stopped North Star (10211) at 300 s: its row shows a bar at 300 of its 1500 s. */
    @Test
    fun anEpisodeShowsWhereTheProfileStoppedIt() {
        signInAsDemo()
        try {
            // The position is stored before the page opens, so the rows load with it already in
            // place.
            storeWatchPosition(10211, 300)
            val activity = open(102)
            var item: EpisodeSimpleViewHolder? = null
            idleUntil("North Star's row is laid out") {
                // The season is found by its content rather than by its tab index. The view holder
                // exists only once the recycler has laid out that position, which is why the
                // lookup sits inside the poll.
                val season = activity.supportFragmentManager.fragments.filterIsInstance<DetailEpisodeFragment>().firstOrNull { f -> f.dataSet.any { it.episode?.id == 10211L } }
                item = season?.binding?.viewRecycler?.findViewHolderForAdapterPosition(season.dataSet.indexOfFirst { it.episode?.id == 10211L }) as? EpisodeSimpleViewHolder
                item != null
            }
            val bar = item!!.viewBinding.viewProgress
            // An indeterminate bar ignores its progress, so that case is ruled out before progress
            // and max are compared as a pair.
            assertFalse("the bar is a spinner", bar.isIndeterminate)
            assertEquals(300 to 1500, bar.progress to bar.max)
        } finally {
            // signOut runs even when an assertion above fails.
            signOut()
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aLikeIsKeptForTheProfile() {
        signInAsDemo()
        val activity = open(103)
        val spot = activity.findViewById<View>(R.id.spot_movie)
        idleUntil("the title is loaded") { spot.findViewById<TextView>(R.id.viewTextDescriptionEpisode).text.startsWith("A ferry captain") }
        spot.findViewById<View>(R.id.viewButtonRate).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // The looper is idled so the popup is laid out before its reachability is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertReachable(popup.rootView)
        popup.findViewById<View>(R.id.viewButtonLike).performClick()
        val prefs = PreferenceRepositoryImp.shared(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))
        // Reads the title straight from the stub with the same Bearer token and selected profile
        // the app uses, so the like is checked where the backend keeps it, not on the screen.
        val detail = {
            val c = URL(StubBackend.server.baseUrl() + "series/findById?seriesId=103&profileId=" + prefs.selectedProfile?.profileId).openConnection()
            c.setRequestProperty("x-authorization", "Bearer " + prefs.jwt)
            c.getInputStream().bufferedReader().readText()
        }
        // Polled because the like reaches the backend after the click, not during it.
        idleUntil("the backend keeps the like") { detail().contains("\"likesRate\":1") }
    }
}

/*
 * Drives LivePlayerActivity under Robolectric for a signed-in profile: a channel opened by the
 * code in its extras, a channel picked on the live page, and a code the backend does not know. The
 * main test waits for playback, checks the stream URL and the backend's record of what the profile
 * watches, opens the channel list dialog, checks that more than one row fits wholly across it and
 * that each shown name lies inside its row and the dialog, zaps by tapping a row, then opens the
 * guide dialog. The dialog helper waits for a showing DialogFragment of a given type and returns
 * its window's decor view, which the shown-text helpers search.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.appPreferences
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.findShownText
import com.melremex.vxstream.mobile.mvvm.itemShowing
import com.melremex.vxstream.mobile.mvvm.shownTexts
import com.melremex.vxstream.mobile.view.liveDetail.LiveDetailActivity
import com.melremex.vxstream.mobile.view.onlineDevice
import com.melremex.vxstream.mobile.view.player.livePlayer.channels.ChannelListDialogFragment
import com.melremex.vxstream.mobile.view.player.livePlayer.epgList.EpgListDialogFragment
import com.melremex.vxstream.mobile.view.runClockUntil
import com.melremex.vxstream.mobile.view.signInAsDemo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.melremex.vxstream.mobile.itemsWhollyAcross
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A channel opened by its link plays and is reported watched; the user zaps and opens the guide. */
@RunWith(RobolectricTestRunner::class)
class LivePlayerTest {

    @Before
    fun setUp() {
        // The value is discarded; the line matters only for what accessing the stub server sets up
        // before the activity is built.
        StubBackend.server
        onlineDevice()
        // Every test here runs signed in; the profile id read below depends on a selected profile.
        signInAsDemo()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun playsTheLinkedChannelZapsAndShowsTheGuide() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LivePlayerActivity::class.java)
            .putExtras(bundleOf("bundle.args.live.code" to "harbour-news"))
        val activity = Robolectric.buildActivity(LivePlayerActivity::class.java, intent).setup().get()
        // Read again on each call; with no media item the null uri's toString gives "null", so
        // comparisons fail instead of throwing.
        val stream = { activity.playerView?.player?.getExoPlayerForAnalytics()?.currentMediaItem?.localConfiguration?.uri.toString() }
        // The !! throws at once if sign-in left no selected profile or id.
        val profileId = appPreferences().selectedProfile!!.profileId!!

        runClockUntil("the linked channel plays") { activity.playerView?.player?.isPlaying() == true }
        assertEquals(StubBackend.server.baseUrl() + "stub/media/live-harbour-news/master.m3u8", stream())
        assertReachable(activity.window.decorView)
        // "tv2" is the backend's id for the harbour-news channel the link named.
        idleUntil("the backend knows what the profile watches") { StubBackend.server.channelWatchedBy(profileId) == "tv2" }

        activity.findViewById<View>(R.id.viewChannels).performClick()
        val channels = dialog<ChannelListDialogFragment>(activity)
        idleUntil("the channels are listed") { findShownText(channels, "Channel One") != null }
        var row = findShownText(channels, "Channel One")!!
        // Climbs from the name's text view up to the list's direct child, which is the row.
        while (row.parent !is RecyclerView) row = row.parent as View
        val list = row.parent as RecyclerView
        // On failure the message gives the row's and the list's widths in px.
        assertTrue("one channel fills the list (${row.width} of ${list.width} px)",
            itemsWhollyAcross(list) > 1)
        // Every laid-out row must have its logo drawable before positions are measured below.
        idleUntil("the channels' logos are loaded") { list.children.all { it.findViewById<ImageView>(R.id.imvChannel).drawable != null } }
        // Rectangles in window coordinates; the rows, names and the dialog's decor view share one
        // window, so they compare in one space.
        fun rect(v: View) = IntArray(2).let { v.getLocationInWindow(it); Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        // isShown is false when the view or any ancestor is hidden, so only rows actually visible
        // are checked.
        for (item in list.children.filter { it.isShown }) {
            val name = item.findViewById<TextView>(R.id.tvChannelName)
            assertTrue("'${name.text}' at ${rect(name)}, its item at ${rect(item)}, the dialog at ${rect(channels)}",
                name.isShown && rect(item).contains(rect(name)) && rect(channels).contains(rect(name)))
        }
        row.performClick()
        // Tapping a row zaps, which the stream's URL then shows.
        idleUntil("the chosen channel plays") { stream().endsWith("stub/media/live-channel-one/master.m3u8") }

        val guide = activity.findViewById<View>(R.id.viewEpgList)
        assertEquals(View.VISIBLE, guide.visibility)
        guide.performClick()
        val epg = dialog<EpgListDialogFragment>(activity)
        idleUntil("the channel's guide is shown") { shownTexts(epg).contains("Midday Report") }
    }

    /** A channel picked on the live page keeps playing once the player's channel list has loaded (it played the list's first). */
    @Test
    fun aChannelPickedOnTheLivePageKeepsPlaying() {
        val live = Robolectric.buildActivity(LiveDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity::class.java)).setup().get()
        idleUntil("the channel is listed") { runCatching { live.itemShowing("Harbour News") }.isSuccess }
        live.itemShowing("Harbour News").performClick()
        // The intent the live page's click started is the one the player is built from, so it
        // opens with that click's extras.
        val activity = Robolectric.buildActivity(LivePlayerActivity::class.java, awaitStartedActivity()).setup().get()
        val stream = { activity.playerView?.player?.getExoPlayerForAnalytics()?.currentMediaItem?.localConfiguration?.uri.toString() }

        runClockUntil("the picked channel plays") { activity.playerView?.player?.isPlaying() == true }
        // Measured on the wall clock: the loop idles the main looper 50 ms at a time for 2 s of
        // real time, letting the list's response arrive and be handled before the stream is
        // checked.
        val end = System.currentTimeMillis() + 2_000 // the channel list answers meanwhile
        while (System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertEquals(StubBackend.server.baseUrl() + "stub/media/live-harbour-news/master.m3u8", stream())
    }

    /** The code checks the channel a link names: one the backend doesn't know shows the backend's error, nothing plays. */
    @Test
    fun aLinkToAnUnknownChannelShowsTheBackendsError() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LivePlayerActivity::class.java)
            .putExtras(bundleOf("bundle.args.live.code" to "no-such-channel"))
        val activity = Robolectric.buildActivity(LivePlayerActivity::class.java, intent).setup().get()
        idleUntil("the error is shown") { activity.binding.viewErrorTextTitle.text.isNotEmpty() }
        assertEquals(View.VISIBLE, activity.binding.viewErrorLayout.visibility)
        assertEquals("No such channel", activity.binding.viewErrorTextTitle.text.toString())
        // No player view is created for an unknown channel.
        assertEquals(null, activity.playerView)
        assertReachable(activity.window.decorView)
    }

    /**
     * reified lets T be matched at run time and named in the wait's message.
     */
    private inline fun <reified T : DialogFragment> dialog(activity: LivePlayerActivity): View {
        var shown: T? = null
        idleUntil("${T::class.simpleName} is shown") {
            // Only a fragment whose dialog is showing counts, so one added but not yet shown is
            // passed over.
            shown = activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }
            shown != null
        }
        return shown!!.dialog!!.window!!.decorView
    }
}

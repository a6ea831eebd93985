package com.melremex.vxstream.mobile.view.setting.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.view.detail.EpisodeDetailActivity
import com.melremex.vxstream.mobile.view.signInAsDemo
import com.melremex.vxstream.mobile.view.onlineDevice
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The my-list button of a title's page adds it to the profile's list and takes it off again; My List shows it. */
@RunWith(RobolectricTestRunner::class)
class MyListTest {

    @Before
    fun setUp() {
        StubBackend.server
        onlineDevice()
    }

    /** Opens the title's page, presses its my-list button and waits for the button to show [listed]. */
    private fun toggleMyList(seriesId: Long, listed: Boolean) {
        val intent = Intent(RuntimeEnvironment.getApplication(), EpisodeDetailActivity::class.java)
            .putExtras(Bundle().apply { putLong("bundle.args.content.detail.id", seriesId) })
        val controller = Robolectric.buildActivity(EpisodeDetailActivity::class.java, intent).setup()
        // a title with seasons or trailers is shown in the series spot, any other in the movie spot
        val spots = listOf(R.id.spot_movie, R.id.spot_series).map { controller.get().findViewById<View>(it) }
        val loaded = { spots.firstOrNull { it.findViewById<TextView>(R.id.viewTextDescriptionEpisode).text.isNotEmpty() } }
        idleUntil("the title is loaded") { loaded() != null }
        val button = loaded()!!.findViewById<View>(R.id.viewButtonMyList)
        button.performClick()
        idleUntil("the my-list button shows the new state") { button.isSelected == listed }
        controller.pause().stop().destroy()
    }

    private fun myListTitles(reachable: Boolean = false): List<String?> {
        val controller = Robolectric.buildActivity(MyListActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MyListActivity::class.java)).setup()
        val list = controller.get().dataSet
        idleUntil("My List is loaded") { list.isNotEmpty() || controller.get().findViewById<View>(R.id.viewEmptyLayout).visibility == View.VISIBLE }
        if (reachable) assertReachable(controller.get().window.decorView)
        return list.map { it.title }.also { controller.pause().stop().destroy() }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun addAndRemoveATitleFromMyList() {
        signInAsDemo()
        val before = myListTitles() // the demo account is shared with other tests, which may have listed titles
        toggleMyList(104, listed = true)
        toggleMyList(103, listed = true)
        assertEquals(listOf("Harbour Lights", "Seven Bridges") + before, myListTitles(reachable = true))
        toggleMyList(104, listed = false)
        assertEquals(listOf("Harbour Lights") + before, myListTitles())
    }
}

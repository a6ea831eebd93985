package com.melremex.vxstream.mobile.view.liveDetail

import android.content.Intent
import com.google.android.material.tabs.TabLayout
import com.melremex.vxstream.mobile.R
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

/** J36: the live TV page, opened as the home's live category opens it, shows the channel categories and all channels. */
@RunWith(RobolectricTestRunner::class)
class LiveDetailTest {

    @Before
    fun setUp() {
        StubBackend.server
        onlineDevice()
    }

    @Test
    fun showsCategoriesAndAllChannels() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity::class.java)
        val activity = Robolectric.buildActivity(LiveDetailActivity::class.java, intent).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_channel_filter)
        idleUntil("the channel categories are shown") { tabs.tabCount == 4 }
        assertEquals(listOf("News", "Kids"), (2 until 4).map { tabs.getTabAt(it)?.text.toString() })
        val channels = { activity.supportFragmentManager.fragments.filterIsInstance<DetailLiveCategoryFragment>()
            .flatMap { f -> f.dataSet.map { it.title } } }
        idleUntil("all channels are listed") { channels().containsAll(listOf("Channel One", "Harbour News", "Little Stars")) }
    }
}

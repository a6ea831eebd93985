package com.melremex.vxstream.mobile.view.category

import android.content.Intent
import android.os.Bundle
import com.melremex.vxstream.common.model.viewEntity.BreakdownContentType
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

/**
 * J27: "view all" of a rail, opened with the extras the home rail's view-all sends, lists the rail's titles (a Movies
 * rail its films).
 */
@RunWith(RobolectricTestRunner::class)
class CategoryEpisodeTest {

    @Before
    fun setUp() {
        StubBackend.server
        onlineDevice()
    }

    /** The view-all page of a rail, as the home rail's view-all opens it (a CUSTOM_CONTENTS rail lists series). */
    private fun openViewAll(breakdownId: Long, title: String): CategoryEpisodeActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CategoryEpisodeActivity::class.java).putExtras(Bundle().apply {
            putLong("bundle.args.breakdown.id", breakdownId)
            putString("bundle.args.breakdown.title", title)
            putSerializable("bundle.args.breakdown.contentType", BreakdownContentType.LIST_OF_SERIES)
        })
        return Robolectric.buildActivity(CategoryEpisodeActivity::class.java, intent).setup().get()
    }

    @Test
    fun viewAllListsEveryTitleOfTheRail() {
        val activity = openViewAll(203, "Picks")
        val titles = { activity.dataSet.filter { it.series?.isAd != true }.map { it.series?.title } }
        idleUntil("the rail's titles are listed") { titles().isNotEmpty() }
        assertEquals(listOf("The Lantern Keepers", "Harbour Lights", "The Star Garden", "Desert Stars", "Seven Bridges"), titles())
    }

    @Test
    fun viewAllOfTheMoviesRailListsItsFilms() {
        val activity = openViewAll(202, "Movies")
        val films = { activity.dataSet.mapNotNull { it.episode } }
        idleUntil("the rail's films are listed") { films().isNotEmpty() }
        assertEquals(listOf("Seven Bridges", "Harbour Lights"), films().map { it.title })
        assertEquals(listOf("FILM", "FILM"), films().map { it.videoType })
    }
}

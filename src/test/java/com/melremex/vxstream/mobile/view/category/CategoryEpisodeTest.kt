package com.melremex.vxstream.mobile.view.category

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.melremex.vxstream.common.model.viewEntity.BreakdownContentType
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.mvvm.findShownText
import com.melremex.vxstream.mobile.mvvm.superApp.SuperAppDashboardActivity
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.view.onlineDevice
import com.melremex.vxstream.mobile.view.signInAsDemo
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.pullDown
import com.melremex.vxstream.mobile.tap
import com.melremex.vxstream.common.usecase.toLocalized

/**
 * "View all" of a rail, opened with the extras the home rail's view-all sends, lists the rail's titles (a Movies
 * rail its films), and pages through a long rail.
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

    /** The demo user opens the app with the link to the most popular titles, which lists them as a tapped link does. */
    private fun openTheMostPopularLink(): CategoryEpisodeActivity {
        signInAsDemo()
        val link = Uri.parse("https://www.streamapp.example/en/breakdown/most-popular")
        Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
        Robolectric.buildActivity(SuperAppDashboardActivity::class.java, awaitStartedActivity()).setup()
        return Robolectric.buildActivity(CategoryEpisodeActivity::class.java, awaitStartedActivity()).setup().get()
    }

    /** Once the laid-out posters have loaded, each row of the grid is shorter than the screen. */
    private fun assertRowsShorterThanTheScreen(activity: CategoryEpisodeActivity) {
        val list = activity.binding.viewRecycler
        val posters = { (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<ImageView>(R.id.viewImagePoster) } }
        idleUntil("the posters are loaded") { posters().isNotEmpty() && posters().all { it.drawable != null } }
        val tallest = (0 until list.childCount).maxOf { list.getChildAt(it).height }
        assertTrue("a row is $tallest px high, of the screen's ${activity.window.decorView.height}", tallest < activity.window.decorView.height)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun viewAllListsEveryTitleOfTheRail() {
        val activity = openViewAll(203, "Picks")
        val titles = { activity.dataSet.filter { it.series?.isAd != true }.map { it.series?.title } }
        idleUntil("the rail's titles are listed") { titles().isNotEmpty() }
        assertEquals(listOf("The Lantern Keepers", "Harbour Lights", "The Star Garden", "Desert Stars", "Seven Bridges"), titles())
        assertRowsShorterThanTheScreen(activity)
        assertReachable(activity.window.decorView)
    }

    /** A signed-in user without a plan taps the plan-only film: the subscription warning asks to subscribe. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun viewAllOfTheMoviesRailListsItsFilms() {
        signInAsDemo()
        val activity = openViewAll(202, "Movies")
        val films = { activity.dataSet.mapNotNull { it.episode } }
        idleUntil("the rail's films are listed") { films().isNotEmpty() }
        assertEquals(listOf("Seven Bridges", "Harbour Lights"), films().map { it.title })
        assertEquals(listOf("FILM", "FILM"), films().map { it.videoType })
        assertRowsShorterThanTheScreen(activity)
        val row = activity.dataSet.indexOfFirst { it.episode?.title == "Seven Bridges" }
        idleUntil("the film's row is laid out") { activity.binding.viewRecycler.findViewHolderForAdapterPosition(row) != null }
        activity.binding.viewRecycler.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val warning = { activity.supportFragmentManager.findFragmentByTag("SubscriptionWarningDialogFragment") as? DialogFragment }
        idleUntil("the subscription warning is shown") { warning()?.dialog?.isShowing == true }
        assertReachable(warning()!!.requireDialog().window!!.decorView)
    }

    @Test
    fun pagingALongRailWithoutASubscriptionListsEveryTitleOnce() {
        val activity = openViewAll(204, "Documentaries")
        val titles = { activity.dataSet.filter { it.series != null && it.series?.isAd != true }.map { it.series?.title } }
        val list = activity.binding.viewRecycler
        idleUntil("the rail's last title is listed as the grid is scrolled", 30_000) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.scrollBy(0, 10_000)
            titles().lastOrNull() == "Old Wells"
        }
        assertEquals(listOf("Coral Cities", "The Salt Road", "Mountain Bees", "River of Glass", "The Old Mills", "Night Market",
            "Paper Makers", "Tide Pools", "Copper Town", "The Silk Weavers", "Winter Birds", "Clay and Fire", "High Pastures",
            "Stone Walls", "The Olive Harvest", "Island Schools", "Spice Traders", "Cave Rivers", "Glass Blowers",
            "An Orchard Year", "Railway Cooks", "Forest Fungi", "Kite Makers", "Old Wells"), titles())
        assertEquals(2, activity.dataSet.count { it.series?.isAd == true }) // a user without a subscription: ad copies at 0 and 14
    }

    /** The link to the most popular titles opens their list as a tapped link opens the app, and scrolling pages it by the rail's code. */
    @Test
    fun theMostPopularLinkListsItsTitlesAndPagesThemByCode() {
        val activity = openTheMostPopularLink()
        val titles = { activity.dataSet.mapNotNull { it.series?.takeIf { series -> series.isAd != true }?.title } }
        idleUntil("the rail's 25 titles are listed as the list is scrolled past its first page", 30_000) {
            activity.binding.viewRecycler.scrollBy(0, 10_000)
            titles().size == 25
        }
        assertEquals(25, titles().distinct().size)
        // back at the top, a finger pulls the list down through the window: its first page is asked for again by the code
        val list = activity.binding.viewRecycler.apply { scrollBy(0, -100_000) }
        StubBackend.server.hold("/v3/breakdownItemsPaged") // the first page asked for again waits, so the emptied list is seen
        try {
            pullDown(activity.window.decorView, list, "the list is emptied to be asked for again") { titles().isEmpty() }
        } finally {
            StubBackend.server.release("/v3/breakdownItemsPaged")
        }
        idleUntil("the first page is listed again") { titles().size >= 20 }
        assertNull(findShownText(activity.window.decorView, "No such breakdown"))
    }

    /** On the most popular link's list, an order picked in its filter sorts the list from its first page on. */
    @Test
    fun anOrderPickedOnTheMostPopularLinkSortsItsFirstPage() {
        val activity = openTheMostPopularLink()
        val titles = { activity.dataSet.mapNotNull { it.series?.takeIf { series -> series.isAd != true }?.title } }
        idleUntil("the first page is listed") { titles().isNotEmpty() }
        activity.binding.lnrFilter.performClick()
        val aToZ = toLocalized("str_view_all_filter_alphabet_asc")
        val sheet = { (activity.supportFragmentManager.findFragmentByTag("ViewAllFilterBottomSheetFragment") as? DialogFragment)?.dialog?.window?.decorView }
        idleUntil("the orders are offered") { sheet()?.let { findShownText(it, aToZ) } != null }
        tap(sheet()!!, findShownText(sheet()!!, aToZ)!!)
        idleUntil("the list is asked for again in that order") { activity.binding.tvFilterText.text == aToZ && titles().size >= 20 }
        assertEquals(titles().sortedWith(String.CASE_INSENSITIVE_ORDER), titles())
    }
}

/*
 * A single Robolectric test types queries into SearchFragment's search field against the stub
 * backend's titles. After each query it waits for the result count, then openedTitles clicks every
 * result and collects the detail id that each click starts. The empty layout's message is checked
 * for a query with no match and for a cleared field. Results show only posters, so the ids in the
 * started intents are what identify them.
 */
package com.melremex.vxstream.mobile.mvvm.search

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.view.SearchFragment
import com.melremex.vxstream.mobile.view.onlineDevice
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.melremex.vxstream.mobile.assertReachable

/** Typed words find the titles whose name or storyline holds them, each result opening its title; no match says so; a cleared field empties the list and shows the prompt. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Before
    fun setUp() {
        // Touched for its side effect only, before the device is put online.
        StubBackend.server
        onlineDevice()
    }

    /** The titles the shown results open, in id order (the results show posters only). */
    private fun openedTitles(list: RecyclerView): List<Long> {
        // A RecyclerView creates no child views until it is measured and laid out; a fixed 1080 by
        // 1920 pass turns the results into children that can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map {
            list.getChildAt(it).performClick()
            // Each click is expected to start the detail screen. The id defaults to -1 when the
            // extra is missing, and the ids are sorted so layout order does not matter.
            awaitStartedActivity().getLongExtra("bundle.args.content.detail.id", -1)
        }.sorted()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun searchFindsTitlesAndAClearedFieldEmptiesTheList() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java)).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as SearchFragment
        val list = fragment.binding.viewRecycler
        // Zero while the list has no adapter.
        val count = { list.adapter?.itemCount ?: 0 }

        // Not submitted: the search is expected to run from the typed text alone.
        fragment.binding.viewSearch.setQuery("star", false)
        idleUntil("two titles are found") { count() == 2 }
        assertReachable(activity.window.decorView)
        assertEquals(listOf(102L, 105L), openedTitles(list)) // Desert Stars by name, The Star Garden by name and storyline

        fragment.binding.viewSearch.setQuery("bridges", false)
        idleUntil("one title is found") { count() == 1 }
        assertEquals(listOf(104L), openedTitles(list))

        val message = { fragment.binding.viewEmptyLayout.findViewById<TextView>(com.melremex.pray.R.id.viewErrorText).text.toString() }
        // Null unless the list is empty and the empty layout is visible, so a message left from an
        // earlier state cannot satisfy a wait.
        val shownMessage = { if (count() == 0 && fragment.binding.viewEmptyLayout.visibility == View.VISIBLE) message() else null }
        fragment.binding.viewSearch.setQuery("zebra", false)
        idleUntil("no title is found") { shownMessage() == toLocalized("str_no_search_result_title") }

        // Clears the query, again without submitting.
        fragment.binding.viewSearch.setQuery("", false)
        idleUntil("the list is emptied and the search prompt shown") { shownMessage() == toLocalized("searchdetail") }
    }
}

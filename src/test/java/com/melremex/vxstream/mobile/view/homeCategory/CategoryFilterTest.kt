/*
 * Drives the Play tab of a dashboard activity under Robolectric, opens the category filter sheet
 * from the home list's header row, and checks what picking a row in it does. openCategorySheet
 * builds the dashboard, waits until the first two rails are "Picks" and "Documentaries", clicks
 * the header's filter control and waits for the sheet, found by tag, to list names. rows lays a
 * RecyclerView out so its children exist; names reads the sheet's labels and rails the home's
 * non-advertisement rail titles. The dashboard controller is kept in a field so tearDown can close
 * it after each test.
 */
package com.melremex.vxstream.mobile.view.homeCategory

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.superApp.SuperAppDashboardActivity
import com.melremex.vxstream.mobile.view.HomeFragment
import com.melremex.vxstream.mobile.view.onlineDevice
import com.melremex.vxstream.mobile.view.setting.list.MyListActivity
import com.melremex.vxstream.mobile.view.signInAsDemo
import com.melremex.vxstream.mobile.signOut
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * The category filter of the Play home lists the catalogue's categories; picking one shows that category's rails,
 * picking My list opens My List.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryFilterTest {

    @Before
    fun setUp() {
        // The value is discarded; the line matters only for what accessing the stub server sets up
        // before any screen is built.
        StubBackend.server
        onlineDevice()
    }

    /** Closed after the test: the dashboards all listen to one app-wide navigation channel. */
    private var dashboard: ActivityController<SuperAppDashboardActivity>? = null

    @After
    fun tearDown() {
        // The safe calls make tearDown do nothing when a test failed before openCategorySheet
        // stored the controller; the steps run the lifecycle backward from resumed to destroyed.
        dashboard?.pause()?.stop()?.destroy()
    }

    /** The rows of a list, laid out at a phone's size (a sheet's window is not laid out here). */
    private fun rows(list: RecyclerView): List<View> {
        // Without an explicit measure and layout pass the RecyclerView has no children and
        // childCount is 0; EXACTLY forces 1080 by 1920 px whatever the parent is.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Only rows that fit in those 1920 px are returned, since childCount counts laid-out
        // children, not the adapter's items.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Entries with a null breakdown are skipped and advertisement rails dropped, so ads cannot
     * shift the titles the tests compare by position.
     */
    private fun rails(home: HomeFragment) = home.dataSet.mapNotNull { it.breakdown }.filter { it.breakdownType != "ADVERTISEMENT" }.map { it.title }

    /** The Play home with its rails, and the category sheet opened from its header. */
    private fun openCategorySheet(): Pair<HomeFragment, CategoryFilterBottomSheetFragment> {
        // The controller goes into the field before any wait can fail, so tearDown always finds
        // it.
        val activity = Robolectric.buildActivity(SuperAppDashboardActivity::class.java, Intent()).setup().also { dashboard = it }.get()
        // Setting the selected item acts as a tap on the Play item of the bottom navigation.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_play
        var home: HomeFragment? = null
        idleUntil("the Play rails are shown") {
            // The fragment is looked up again on each poll, as the container may hold another
            // fragment, or none, until the Play home is attached.
            home = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? HomeFragment
            home?.let { rails(it).take(2) } == listOf("Picks", "Documentaries")
        }
        // The first laid-out row of the home list is the header holding the filter control.
        val header = rows(home!!.binding.viewRecycler).first()
        header.findViewById<View>(R.id.lnrFilter).performClick()

        var sheet: CategoryFilterBottomSheetFragment? = null
        idleUntil("the category sheet lists the categories") {
            // The sheet is a child of the home fragment, so it is looked up in the home's child
            // fragment manager, not the activity's.
            sheet = home!!.childFragmentManager.findFragmentByTag("ViewAllFilterBottomSheetFragment") as? CategoryFilterBottomSheetFragment
            // The && stops before names is called while the sheet has no view yet.
            sheet?.view != null && names(sheet!!).isNotEmpty()
        }
        return home!! to sheet!!
    }

    private fun names(sheet: CategoryFilterBottomSheetFragment) =
        rows(sheet.binding.viewRecycler).map { it.findViewById<TextView>(R.id.tvFilterName).text.toString() }

    @Test
    fun pickingACategoryShowsItsRails() {
        val (home, sheet) = openCategorySheet()
        // This order is what makes index 1 below the Movies row.
        assertEquals(listOf("Series", "Movies", "My list"), names(sheet))

        rows(sheet.binding.viewRecycler)[1].performClick()
        idleUntil("the Movies rails are shown") { rails(home) == listOf("Movies") }
        // After the filter the first entry's carousel holds one title while the Movies rail holds
        // two.
        assertEquals(listOf("Harbour Lights"), home.dataSet[0].carousels?.map { it.title })
        assertEquals(listOf("Seven Bridges", "Harbour Lights"), home.dataSet.mapNotNull { it.breakdown }.first().contentResources?.map { it.title })
        // The sheet is removed after the click rather than at it, so its isAdded is polled.
        idleUntil("the sheet is closed") { !sheet.isAdded }
    }

    @Test
    fun pickingMyListOpensMyListAndKeepsTheHome() {
        // Signing in comes first; signOut in the finally block runs even when an assertion fails,
        // so later tests start signed out.
        signInAsDemo()
        try {
            val (home, sheet) = openCategorySheet()
            // The row is found by its label rather than by a fixed position.
            rows(sheet.binding.viewRecycler)[names(sheet).indexOf("My list")].performClick()
            // Picking My list starts MyListActivity instead of filtering the home.
            assertEquals(MyListActivity::class.java.name, awaitStartedActivity().component?.className)
            idleUntil("the sheet is closed") { !sheet.isAdded }
            // The home still shows its unfiltered rails once the sheet is gone.
            assertEquals(listOf("Picks", "Documentaries"), rails(home).take(2))
        } finally {
            signOut()
        }
    }
}

/*
 * Checks the rating prompt on the dashboard's Play tab: a preset visit count makes the next visit
 * ask, and both answers are followed through. fifthVisit seeds the count, builds the dashboard and
 * switches to the Play tab. It then waits for the sheet among HomeFragment's child fragments and
 * checks that the preferences moved to the asked state. The dashboard controller is kept in a
 * field so tearDown can pause, stop and destroy it. A "no" opens a comment box whose text must
 * pass a length check before it is sent; a "yes" starts the store intent and marks the session as
 * rated.
 */
package com.melremex.vxstream.mobile.view.rating

import android.content.Intent
import android.view.View
import androidx.preference.PreferenceManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melremex.vxstream.common.model.entity.RatingSessionType
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.superApp.SuperAppDashboardActivity
import com.melremex.vxstream.mobile.view.HomeFragment
import com.melremex.vxstream.mobile.view.onlineDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The fifth visit of the Play home asks to rate the app; a "no" with a review is sent and the backend's thanks shown, a "yes" opens the store. */
@RunWith(RobolectricTestRunner::class)
class AppRatingTest {

    @Before
    fun setUp() {
        // Read only so the stub backend object is initialized before the dashboard makes calls.
        StubBackend.server
        onlineDevice()
    }

    /** Closed after the test: the dashboards all listen to one app-wide navigation channel. */
    private var dashboard: ActivityController<SuperAppDashboardActivity>? = null

    @After
    fun tearDown() {
        // The ?. chain skips teardown when a test failed before fifthVisit built the dashboard.
        dashboard?.pause()?.stop()?.destroy()
    }

    /**
     * A getter, so every read calls PreferenceRepositoryImp.shared over the default shared
     * preferences and sees what the app has written since.
     */
    private val prefs get() = PreferenceRepositoryImp.shared(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))

    /** Opens the Play home after four earlier visits; the rating sheet it asks with. */
    private fun fifthVisit(): RatingBottomSheetFragment {
        // Four earlier visits are recorded, which makes the one below the fifth; once the sheet
        // appears, the count is expected back at 0.
        prefs.ratingCountToAsk = 4
        val activity = Robolectric.buildActivity(SuperAppDashboardActivity::class.java, Intent()).setup().also { dashboard = it }.get()
        // Selecting the Play item is the visit being counted; building the dashboard alone does
        // not open that tab here.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_play
        var sheet: RatingBottomSheetFragment? = null
        // Both the home fragment and its child sheet appear asynchronously, so they are looked up
        // again on every pass; a sheet without a view is not ready yet.
        idleUntil("the rating sheet is shown") {
            val home = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? HomeFragment
            sheet = home?.childFragmentManager?.findFragmentByTag("RatingBottomSheetFragment") as? RatingBottomSheetFragment
            sheet?.view != null
        }
        assertEquals(RatingSessionType.ASKED_FOR_THIS_SESSION, prefs.ratingSessionType)
        assertEquals(0, prefs.ratingCountToAsk)
        return sheet!!
    }

    @Test
    fun theFifthVisitAsksAndAReviewIsSent() {
        val b = fifthVisit().binding
        // The negative answer reveals the comment field instead of closing the sheet.
        b.viewNegativeButton.performClick()
        assertEquals(View.VISIBLE, b.edtComment.visibility)
        b.edtComment.setText("Too short")
        b.viewPositiveButton.performClick()
        assertEquals(View.VISIBLE, b.errorContainer.visibility) // fewer than 20 characters are refused

        // This text is 35 characters, above the 20-character floor that refused the 9-character
        // text, so it goes to the backend.
        b.edtComment.setText("The subtitles are too small to read")
        b.viewPositiveButton.performClick()
        // The expected text is the stub backend's reply, shown in place of the form.
        idleUntil("the backend's thanks are shown") { b.viewTextMessage.text.toString() == "Thanks for your feedback, we read every review" }
    }

    @Test
    fun aYesIsSentAndOpensTheStore() {
        fifthVisit().binding.viewPositiveButton.performClick()
        var store: Intent? = null
        idleUntil("the store page is opened") {
            // nextStartedActivity removes one recorded intent per read, so the loop pulls until a
            // VIEW intent appears; any intent started before it is dropped.
            store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            store?.action == Intent.ACTION_VIEW
        }
        // The market URI carries the test application's own package name.
        assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().packageName, store!!.dataString)
        assertEquals(RatingSessionType.RATED, prefs.ratingSessionType)
    }
}

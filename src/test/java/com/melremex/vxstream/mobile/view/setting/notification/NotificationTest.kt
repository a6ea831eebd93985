/*
 * Opens the demo user's notification list against the stub. The first test checks the titles and
 * their order, the height of a row and the title that a tap opens. The second checks that a
 * pull-to-refresh the app refuses to load leaves the list as it was. Both tests go through
 * openTheDemosNotifications, which signs in as the demo and waits until the list has items, so
 * each test starts from a loaded list.
 */
package com.melremex.vxstream.mobile.view.setting.notification

import android.content.Intent
import android.view.View
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.pullDown
import com.melremex.vxstream.mobile.view.detail.EpisodeDetailActivity
import com.melremex.vxstream.mobile.view.holder.setting.notification.NotificationSimpleViewHolder
import com.melremex.vxstream.mobile.view.onlineDevice
import com.melremex.vxstream.mobile.view.signInAsDemo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The notification list shows the backend's notifications for the signed-in profile, newest first; a notification opens its title. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {

    @Before
    fun setUp() {
        StubBackend.server
        onlineDevice()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun listsTheProfilesNotifications() {
        val activity = openTheDemosNotifications()
        // Exact list equality, so an extra, missing or reordered notification fails here.
        assertEquals(listOf("New season: Desert Stars", "Now streaming: The Star Garden", "Harbour Lights is in Movies"),
            activity.dataSet.map { it.title })
        assertReachable(activity.window.decorView)

        val list = activity.binding.viewRecycler
        // once its poster has loaded, the notification's row is shorter than the screen
        idleUntil("the first notification's poster did not load") {
            (list.findViewHolderForAdapterPosition(0) as? NotificationSimpleViewHolder)?.viewBinding?.viewImagePoster?.drawable != null
        }
        // This is the window's height under the configured qualifiers, about 2673 px at 891 dp and
        // three pixels per dp.
        val screen = activity.window.decorView.height
        assertTrue("the first notification is ${list.getChildAt(0).height} px high, the screen $screen", list.getChildAt(0).height < screen)
        // A measure and layout pass at exactly 1080 by 1920 px lays the rows out again before the
        // first child is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        val opened = awaitStartedActivity()
        assertEquals(EpisodeDetailActivity::class.java.name, opened.component?.className)
        // The default of -1 makes a missing extra fail the comparison instead of matching.
        assertEquals(102L, opened.getLongExtra("bundle.args.content.detail.id", -1))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aPullOnADeviceBehindAProxyKeepsTheList() {
        val activity = openTheDemosNotifications()
        System.setProperty("http.proxyHost", "proxy.example") // the app's network check refuses to load behind a proxy
        // The finally clears the property even when the pull fails, so later tests in the same JVM
        // do not see a proxy.
        try {
            // The condition ends the pull once the refresh indicator is off.
            pullDown(activity.window.decorView, activity.binding.viewRecycler, "the spinner kept turning") {
                !activity.binding.viewSwipeRefreshLayout.isRefreshing
            }
        } finally {
            System.clearProperty("http.proxyHost")
        }
        // Three, the same count the first test lists, so the refused refresh removed nothing.
        assertEquals(3, activity.dataSet.size)
    }

    /** The demo user's notification list, once it is listed. */
    private fun openTheDemosNotifications(): NotificationActivity {
        signInAsDemo()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(NotificationActivity::class.java, Intent(app, NotificationActivity::class.java)).setup().get()
        // Waits only for a non-empty list, not for a given count; the callers check the contents
        // afterwards.
        idleUntil("the notifications are listed") { activity.dataSet.isNotEmpty() }
        return activity
    }
}

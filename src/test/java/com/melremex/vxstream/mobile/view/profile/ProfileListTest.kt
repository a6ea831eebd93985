/*
 * Drives a signed-in user from app launch to the profile picker and on to the dashboard. It checks
 * that the backend's profiles are listed in order and that a tap stores the chosen profile. Setup
 * prepares the stub backend, the network state and the notification permission before each test,
 * and signOut afterwards ends the session. A second profile is added through the stub before
 * launch, so the list holds the owner's profile, the added one and a trailing add tile.
 */
package com.melremex.vxstream.mobile.view.profile

import android.Manifest
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.appPreferences
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.printBackgroundErrors
import com.melremex.vxstream.mobile.mvvm.superApp.SuperAppDashboardActivity
import com.melremex.vxstream.mobile.signInNewAccount
import com.melremex.vxstream.mobile.signOut
import com.melremex.vxstream.mobile.stubCall
import com.melremex.vxstream.mobile.view.LandingActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A signed-in user with several profiles chooses one ("who's watching") and lands on the dashboard. */
@RunWith(RobolectricTestRunner::class)
class ProfileListTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun beforeTheApp() = printBackgroundErrors()
    }

    @Before
    fun setUp() {
        // The bare read is kept for its side effect: touching the object initializes the stub
        // backend before any screen calls it.
        StubBackend.server
        deviceOnline()
        // The grant is made before any activity starts, so every screen finds the notification
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() = signOut()

    @Test
    fun launchShowsTheProfilesAndChoosingOneOpensTheDashboard() {
        signInNewAccount("Ann Smith")
        // The profile is added at the backend before launch, so the landing screen sees two
        // profiles when it loads the user.
        stubCall("POST", "auth/user-profile/add", """{"profileName":"Kid","profileType":"KIDS"}""")

        // Robolectric only records the activity this screen starts; awaitStartedActivity returns
        // that intent, which the test then builds itself.
        Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val next = awaitStartedActivity()
        assertEquals(ProfileListActivity::class.java.name, next.component?.className)

        val screen = Robolectric.buildActivity(ProfileListActivity::class.java, next).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.viewRecycler)
        // Both counts must be positive: the adapter can hold items before the RecyclerView has
        // laid out any child, and getChildAt would find nothing then.
        idleUntil("the profiles are not shown") { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        // Names are read from laid-out children in screen order, so the check relies on the first
        // rows being laid out.
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvProfileName).text.toString() }
        assertEquals(listOf("Ann Smith", "Kid"), names.take(2)) // and the add tile

        // Position 1 is the added profile; findViewHolderForAdapterPosition returns null for a
        // position that is not laid out, hence the !!.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(SuperAppDashboardActivity::class.java.name, awaitStartedActivity().component?.className)
        // The choice is confirmed in the stored preferences as well as by the navigation.
        assertEquals("Kid", appPreferences().selectedProfile?.profileName)
    }
}

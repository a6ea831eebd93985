/*
 * Checks the welcome screen reached from launch. Each test runs the landing screen with
 * ACTION_MAIN, builds the welcome screen from the intent it started, and waits until the pages are
 * there before acting. Preferences are signed out and the notification permission is granted
 * before each test.
 */
package com.melremex.vxstream.mobile.view.welcome

import android.Manifest
import android.content.Intent
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertTextReads
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.view.sign.`in`.SignInActivity
import com.melremex.vxstream.mobile.view.sign.signedOutPreferences
import com.melremex.vxstream.mobile.view.sign.CrashSafeApp
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The welcome pages a new user reaches from the start, and their way to sign in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CrashSafeApp::class)
class WelcomeTest {

    @Before
    fun setUp() {
        StubBackend.server
        signedOutPreferences()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    fun welcomeShowsItsPagesAndItsLoginButtonOpensSignIn() {
        Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, awaitStartedActivity()).setup().get()

        // Waiting on the adapter's item count is enough here, since only the button is touched
        // afterwards.
        idleUntil("the welcome pages are shown") { (welcome.binding.viewRecycler.adapter?.itemCount ?: 0) > 0 }
        // The button bound as viewButtonDiscover must start the sign-in screen.
        welcome.binding.viewButtonDiscover.performClick()
        assertEquals(SignInActivity::class.java.name, awaitStartedActivity().component?.className)
    }

    @Test
    fun pageTextsReadOnTheWindow() {
        Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, awaitStartedActivity()).setup().get()
        // Waits on laid-out children rather than the adapter count, because getChildAt(0) needs a
        // page that has actually been laid out.
        idleUntil("the welcome pages are shown") { welcome.binding.viewRecycler.childCount > 0 }
        val page = welcome.binding.viewRecycler.getChildAt(0)
        // Only the first page's title and subtitle are checked.
        for (id in listOf(R.id.viewTextTitle, R.id.viewTextSubTitle)) assertTextReads(page.findViewById(id))
    }
}

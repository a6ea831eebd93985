/*
 * Starts LandingActivity as the launcher would, with a MAIN intent, against the stub backend. It
 * checks that the next activity Landing starts is WelcomeActivity. setUp prepares the stub backend
 * and grants the notification permission before the start, and awaitStartedActivity supplies the
 * intent of that next start.
 */
package com.melremex.vxstream.mobile.start

import android.Manifest
import android.content.Intent
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.view.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's start, from the launcher activity against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun setUp() {
        StubBackend.server
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    fun launchLoadsTheConfigAndOpensWelcomeForANewUser() {
        // The controller is not kept; only the start Landing asks for is checked.
        Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val next = awaitStartedActivity()
        assertEquals(WelcomeActivity::class.java.name, next.component?.className)
        // The route is printed to the test output by the activity's short class name.
        println("start: LandingActivity -> ${next.component?.shortClassName}")
    }
}

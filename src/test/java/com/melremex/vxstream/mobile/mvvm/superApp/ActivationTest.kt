/*
 * A single Robolectric test has the stub backend issue an activation code for device tv-1 and
 * opens SuperAppDashboardActivity with that code in its intent. It then checks that the dashboard
 * confirmed the code: the code's status goes from 202 before to 200 after, and Landing is started.
 * setUp stores a new account's token so the dashboard acts for a signed-in user; tearDown signs
 * out again and destroys the dashboard.
 */
package com.melremex.vxstream.mobile.mvvm.superApp

import android.content.Intent
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.view.sign.activationCode
import com.melremex.vxstream.mobile.view.sign.activationStatus
import com.melremex.vxstream.mobile.view.sign.newEmail
import com.melremex.vxstream.mobile.view.sign.registeredAccount
import com.melremex.vxstream.mobile.view.sign.signedOutPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner

/** A signed-in user confirms the code another device shows. */
@RunWith(RobolectricTestRunner::class)
class ActivationTest {

    @Before
    fun setUp() {
        StubBackend.server
        // Preferences are reset first, then given the new account's token as jwt.
        signedOutPreferences().jwt = registeredAccount(newEmail())
    }

    /** The app's preferences outlive a test: a later test expects no user. */
    @After
    fun tearDown() {
        // Called for its side effect of resetting preferences; the return value is not used.
        signedOutPreferences()
        dashboard?.pause()?.stop()?.destroy()
    }

    /** Closed after the test: the dashboards all listen to one app-wide navigation channel. */
    private var dashboard: ActivityController<SuperAppDashboardActivity>? = null

    @Test
    fun theDashboardConfirmsTheActivationCodeItIsOpenedWith() {
        val code = activationCode("tv-1")
        // 202 is the pending status, before any device has confirmed the code.
        assertEquals(202, activationStatus("tv-1", code))

        dashboard = Robolectric.buildActivity(SuperAppDashboardActivity::class.java,
            Intent().putExtra("bundle.args.activite.code", code)).setup()

        assertEquals(LandingActivity::class.java.name, awaitStartedActivity().component?.className)
        // 200 once the dashboard has confirmed the code for the signed-in account.
        assertEquals(200, activationStatus("tv-1", code))
    }
}

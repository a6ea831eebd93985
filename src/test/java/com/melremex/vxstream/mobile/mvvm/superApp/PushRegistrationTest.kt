/*
 * A single Robolectric test signs a new account in, runs LandingActivity as a launcher start
 * would, then opens SuperAppDashboardActivity. It waits until the stub backend stores a push
 * setting for this device's id. The stored Firebase installation id must equal the app's own, and
 * the stored user id must equal the one the backend returns for the user. tearDown destroys the
 * dashboard and signs out, so later tests find no user.
 */
package com.melremex.vxstream.mobile.mvvm.superApp

import android.Manifest
import android.content.Intent
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.appPreferences
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.printBackgroundFailuresInsteadOfExit
import com.melremex.vxstream.mobile.signInNewAccount
import com.melremex.vxstream.mobile.signOut
import com.melremex.vxstream.mobile.stubCall
import com.melremex.vxstream.mobile.view.LandingActivity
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

/** The dashboard registers this device's Firebase installation at the backend, for the signed-in user. */
@RunWith(RobolectricTestRunner::class)
class PushRegistrationTest {

    private var dashboard: ActivityController<SuperAppDashboardActivity>? = null

    @Before
    fun setUp() {
        StubBackend.server
        printBackgroundFailuresInsteadOfExit()
        onlineDevice()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        dashboard?.pause()?.stop()?.destroy()
        signOut()
    }

    @Test
    fun theDashboardSendsTheFirebaseInstallationIdOfThisDevice() {
        signInNewAccount()
        // Landing runs as on a launch; the activity it starts is awaited and dropped, because the
        // dashboard is built directly below.
        Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        awaitStartedActivity()
        dashboard = Robolectric.buildActivity(SuperAppDashboardActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SuperAppDashboardActivity::class.java)).setup()

        // The backend keys push settings by this device id.
        val deviceId = appPreferences().deviceId
        idleUntil("no installation id reached the backend") { StubBackend.server.pushSetting(deviceId, "firebaseInstallationId") != null }
        assertEquals(appPreferences().firebaseInstallationId, StubBackend.server.pushSetting(deviceId, "firebaseInstallationId"))
        // The user id comes from the backend's own user endpoint, so both values are read for the
        // same signed-in account.
        assertEquals(stubCall("GET", "v2/auth/user").getAsJsonObject("data")["userId"].asString, StubBackend.server.pushSetting(deviceId, "userId"))
    }
}

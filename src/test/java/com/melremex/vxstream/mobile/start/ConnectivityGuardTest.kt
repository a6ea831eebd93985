/*
 * Checks ForgotPasswordActivity's no-internet layout before and after deviceOnline(). newScreen
 * builds a fresh activity each time and idles the main looper, so the online check reads a screen
 * created after the change rather than the offline screen updating itself.
 */
package com.melremex.vxstream.mobile.start

import android.os.Looper
import android.view.View
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.view.sign.ForgotPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A network-aware screen shows its no-internet layout while the device is offline, and not once it is online. */
@RunWith(RobolectricTestRunner::class)
class ConnectivityGuardTest {

    private fun newScreen(): ForgotPasswordActivity {
        val screen = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        // Idling lets work the screen posts during setup run before its layout is read.
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun offlineShowsTheNoInternetLayoutAndOnlineHidesIt() {
        // The stub backend is set up before the first screen is built.
        StubBackend.server
        val offline = newScreen()
        // No online state has been set yet, so the first screen must treat the device as offline
        // and show the layout.
        assertEquals(View.VISIBLE, offline.findViewById<View>(R.id.viewNoInternetLayout).visibility)
        assertReachable(offline.window.decorView)
        deviceOnline()
        // A new screen is built after deviceOnline(); the offline screen above is not checked
        // again.
        assertEquals(View.GONE, newScreen().findViewById<View>(R.id.viewNoInternetLayout).visibility)
    }
}

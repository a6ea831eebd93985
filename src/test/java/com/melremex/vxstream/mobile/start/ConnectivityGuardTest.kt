package com.melremex.vxstream.mobile.start

import android.os.Looper
import android.view.View
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.view.sign.ForgotPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J93: a network-aware screen shows its no-internet layout while the device is offline, and not once it is online. */
@RunWith(RobolectricTestRunner::class)
class ConnectivityGuardTest {

    private fun noInternetLayoutOfANewScreen(): Int {
        val screen = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen.findViewById<View>(R.id.viewNoInternetLayout).visibility
    }

    @Test
    fun offlineShowsTheNoInternetLayoutAndOnlineHidesIt() {
        StubBackend.server
        assertEquals(View.VISIBLE, noInternetLayoutOfANewScreen())
        deviceOnline()
        assertEquals(View.GONE, noInternetLayoutOfANewScreen())
    }
}

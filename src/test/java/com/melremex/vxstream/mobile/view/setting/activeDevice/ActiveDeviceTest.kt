/*
 * Checks that the devices screen lists the account's devices and removes one after confirmation. A
 * second login through the stub under another device id gives the account two devices, and only
 * the other one offers removal. The confirmation prompt is first cancelled, with the backend still
 * holding both devices. It is then confirmed, after which the list and the backend hold only the
 * current device.
 */
package com.melremex.vxstream.mobile.view.setting.activeDevice

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.mobile.PASSWORD
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.printBackgroundErrors
import com.melremex.vxstream.mobile.tap
import com.melremex.vxstream.mobile.signInNewAccount
import com.melremex.vxstream.mobile.signOut
import com.melremex.vxstream.mobile.stubCall
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The signed-in devices are listed, and another device is removed from the account. */
@RunWith(RobolectricTestRunner::class)
class ActiveDeviceTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun beforeTheApp() = printBackgroundErrors()
    }

    @Before
    fun setUp() {
        // Read only so the stub backend object is initialized before the screen calls it.
        StubBackend.server
        deviceOnline()
    }

    @After
    fun tearDown() = signOut()

    /**
     * Reads the backend's allowedDevices array fresh on every call.
     */
    private fun devicesAtTheBackend() = stubCall("GET", "device/list").getAsJsonObject("data").getAsJsonArray("allowedDevices")

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun listsTheDevicesAndRemovesAnother() {
        val email = signInNewAccount()
        // Logging in again as device tv-1 adds a second device to the same account.
        stubCall("POST", "v4/login", """{"email":"$email","password":"$PASSWORD"}""", deviceId = "tv-1")

        val screen = Robolectric.buildActivity(ActiveDeviceActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ActiveDeviceActivity::class.java)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.viewRecycler)
        idleUntil("the devices are not shown") { list.childCount == 2 }
        // The current device hides its remove action, so single picks the one row that shows it
        // and fails if there are none or two.
        val other = (0 until 2).map { list.getChildAt(it) }.single { it.findViewById<View>(R.id.tvRemove).visibility == View.VISIBLE }
        // The subtitle names the other device by its id.
        assertEquals("Device tv-1", other.findViewById<TextView>(R.id.tvSubtitle).text.toString())

        other.findViewById<View>(R.id.tvRemove).performClick()
        idleUntil("no confirmation is asked") { screen.findViewById<Button>(R.id.viewNegativeButton)?.isShown == true }
        assertReachable(screen.window.decorView)
        tap(screen.window.decorView, screen.findViewById(R.id.viewNegativeButton))
        idleUntil("Cancel left the prompt up") { screen.findViewById<Button>(R.id.viewNegativeButton)?.isShown != true }
        assertEquals("Cancel removed the device", 2, devicesAtTheBackend().size())
        // The first prompt must be fully gone before remove is pressed again, so the next wait can
        // only find the new prompt's confirm button.
        idleUntil("the prompt is not gone") { screen.findViewById<Button>(R.id.viewPositiveButton) == null }

        other.findViewById<View>(R.id.tvRemove).performClick()
        idleUntil("no confirmation is asked") { screen.findViewById<Button>(R.id.viewPositiveButton) != null }
        screen.findViewById<Button>(R.id.viewPositiveButton).performClick()

        idleUntil("the device is still listed") { list.childCount == 1 }
        val left = devicesAtTheBackend()
        assertEquals(1, left.size())
        // The device that remains must be the one marked as current.
        assertEquals(true, left[0].asJsonObject["currentDevice"].asBoolean)
    }
}

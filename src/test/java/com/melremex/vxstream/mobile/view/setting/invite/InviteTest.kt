/*
 * Signs in a new account and reads its user code from the stub. It then checks that the invite
 * screen shows the link built from that code and hands the same link to the share sheet.
 */
package com.melremex.vxstream.mobile.view.setting.invite

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.printBackgroundErrors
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

/** The user's invitation link is shown and shared through the share sheet. */
@RunWith(RobolectricTestRunner::class)
class InviteTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun beforeTheApp() = printBackgroundErrors()
    }

    @Before
    fun setUp() {
        StubBackend.server
        deviceOnline()
    }

    @After
    fun tearDown() = signOut()

    /**
     * The qualifiers give a 411 by 891 dp screen at xxhdpi, three pixels per dp, which is about
     * 1233 by 2673 px.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun showsAndSharesTheUsersInvitationLink() {
        signInNewAccount()
        // The code comes from the stub's own user record, data.userCode, so the expected link does
        // not depend on how the app fetches it.
        val code = stubCall("GET", "v2/auth/user").getAsJsonObject("data")["userCode"].asString
        val link = StubBackend.server.baseUrl() + "invite/" + code

        val screen = Robolectric.buildActivity(InviteActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), InviteActivity::class.java)).setup().get()
        // Compared for equality, so the screen must show exactly the stub's base URL, then
        // invite/, then the code.
        idleUntil("the link is not shown") { screen.findViewById<TextView>(R.id.tvInviteLink).text.toString() == link }
        assertReachable(screen.window.decorView)

        screen.findViewById<View>(R.id.btnInvite).performClick()
        val chooser = awaitStartedActivity()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // A chooser wraps the share intent in EXTRA_INTENT. The link must be that inner intent's
        // EXTRA_TEXT, and the !! fails the test if there is no inner intent.
        assertEquals(link, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}

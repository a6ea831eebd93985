/*
 * Checks the family invitation dialog that the dashboard shows when started with an invitation
 * token. One account signs in and asks the stub for a token; then either a second account accepts
 * it, or the same account opens its own. invitationDialog starts SuperAppDashboardActivity with
 * the token extra and waits until the InvitedDialogFragment, tagged by its class name, has a view.
 * Results are checked at the stub by listing the family's members.
 */
package com.melremex.vxstream.mobile.mvvm.dialog

import android.content.Intent
import android.widget.TextView
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.appPreferences
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.superApp.SuperAppDashboardActivity
import com.melremex.vxstream.mobile.printBackgroundErrors
import com.melremex.vxstream.mobile.signInNewAccount
import com.melremex.vxstream.mobile.signOut
import com.melremex.vxstream.mobile.stubCall
import com.melremex.vxstream.mobile.view.LandingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner

/** A signed-in user opens a family-sharing invitation and joins the family. */
@RunWith(RobolectricTestRunner::class)
class InvitedDialogTest {

    /**
     * printBackgroundErrors is called once for the class, before any test starts the app.
     */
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

    /** Closed after the test: the dashboards all listen to one app-wide navigation channel. */
    private var dashboard: ActivityController<SuperAppDashboardActivity>? = null

    @After
    fun tearDown() {
        // Signs out first and then takes the dashboard down; JUnit runs this after a failing test
        // as well.
        signOut()
        dashboard?.pause()?.stop()?.destroy()
    }

    @Test
    fun theInvitationDialogJoinsTheFamily() {
        signInNewAccount("Family Owner")
        val ownerJwt = appPreferences().jwt
        // The invite token, read from data.token of the stub's answer for the signed-in owner.
        val token = stubCall("GET", "family-sharing/invite").getAsJsonObject("data")["token"].asString
        signInNewAccount("Invited User")

        // The positive button accepts the invitation as the invited user.
        invitationDialog(token).requireView().findViewById<TextView>(R.id.btnPositive).performClick()

        // Joining ends with LandingActivity being started.
        assertEquals(LandingActivity::class.java.name, awaitStartedActivity().component?.className)
        // The owner's JWT is put back so the member list is asked for as the owner; one member
        // means the invited user joined.
        appPreferences().jwt = ownerJwt
        assertEquals(1, stubCall("GET", "family-sharing/list").getAsJsonObject("data").getAsJsonArray("members").size())
    }

    @Test
    fun anOwnInvitationShowsTheBackendsWarningAndJoinsNothing() {
        signInNewAccount("Family Owner")
        val token = stubCall("GET", "family-sharing/invite").getAsJsonObject("data")["token"].asString

        val view = invitationDialog(token).requireView()
        // The warning text comes from the backend's answer for the owner's own token, and the
        // click after it adds nobody: the list stays empty.
        assertEquals("You cannot join your own family", view.findViewById<TextView>(R.id.tvmessage).text.toString())
        view.findViewById<TextView>(R.id.btnPositive).performClick()

        assertEquals(0, stubCall("GET", "family-sharing/list").getAsJsonObject("data").getAsJsonArray("members").size())
    }

    private fun invitationDialog(token: String): InvitedDialogFragment {
        val dashboard = Robolectric.buildActivity(SuperAppDashboardActivity::class.java,
            Intent().putExtra("bundle.args.family.sharing.key", token)).setup().also { this.dashboard = it }.get()
        lateinit var dialog: InvitedDialogFragment
        // The dialog is caught on a pass where it is found with a view; lateinit is set by then,
        // because the wait only ends when that holds.
        idleUntil("the invitation is not shown") {
            (dashboard.supportFragmentManager.findFragmentByTag("InvitedDialogFragment") as? InvitedDialogFragment)
                ?.also { dialog = it }?.view != null
        }
        return dialog
    }
}

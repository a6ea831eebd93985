/*
 * Checks the dialog that asks an account registered by phone number for an e-mail address on the
 * Play home. A helper registers and verifies a phone account at the stub backend, starts the app
 * from its landing screen, opens the dashboard on Play and waits for the dialog to show. One test
 * types an invalid address and then a fresh one, and reads back at the stub the address the
 * account now holds. The other test first registers an account with an address, then offers that
 * address and expects the backend's refusal as a toast with the dialog still open. The dashboard
 * controller is kept so that tear-down can close it before signing out.
 */
package com.melremex.vxstream.mobile.view.emailDialogFragment

import android.Manifest
import android.content.Intent
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.melremex.vxstream.mobile.PASSWORD
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.appPreferences
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.superApp.SuperAppDashboardActivity
import com.melremex.vxstream.mobile.printBackgroundErrors
import com.melremex.vxstream.mobile.signOut
import com.melremex.vxstream.mobile.stubCall
import com.melremex.vxstream.mobile.view.HomeFragment
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.view.onlineDevice
import com.melremex.vxstream.mobile.view.sign.newEmail
import com.melremex.vxstream.mobile.view.sign.registeredAccount
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** An account registered with a phone number is asked for an e-mail on Play home; the backend keeps the one given, or refuses one in use. */
@RunWith(RobolectricTestRunner::class)
class EmailDialogTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun beforeTheApp() = printBackgroundErrors()
    }

    /**
     * Set by the dialog helper and left null if a test fails before the dashboard is built, which
     * the safe calls in tear-down allow for.
     */
    private var dashboard: ActivityController<SuperAppDashboardActivity>? = null

    @Before
    fun setUp() {
        StubBackend.server
        onlineDevice()
        // Notification permission is granted up front, so the app does not stop to ask for it
        // while the dialog is shown.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        // Steps the dashboard through pause, stop and destroy in lifecycle order, so it is not
        // left running into the next test.
        dashboard?.pause()?.stop()?.destroy()
        signOut()
    }

    @Test
    fun aPhoneAccountGivesItsEmailOnPlayHome() {
        val dialog = emailDialogOfANewPhoneAccount()
        val field = dialog.binding.viewEmailOrPhone
        // The value has no `@`, so the field shows an error and Save stays disabled, as the next
        // two lines check.
        field.findViewById<TextView>(R.id.viewPhoneOrEmailEditText).text = "ann.example.test"
        assertNotNull(field.findViewById<TextInputLayout>(R.id.viewPhoneOrEmailTextLayout).error)
        assertFalse(dialog.binding.btnSave.isEnabled)

        // The nanosecond suffix keeps the address unused at the stub on every run, so the backend
        // accepts it.
        val email = "ann.${System.nanoTime()}@example.test"
        field.findViewById<TextView>(R.id.viewPhoneOrEmailEditText).text = email
        dialog.binding.btnSave.performClick()

        // The dialog counts as closed either when it has no dialog window or when it is no longer
        // added.
        idleUntil("the dialog does not close") { dialog.dialog == null || !dialog.isAdded }
        // Reads the account as the backend now holds it, instead of trusting what the app shows.
        val user = stubCall("GET", "v2/auth/user").getAsJsonObject("data")
        assertEquals(email, user["email"].asString)
        assertFalse("the backend still asks for an e-mail", user.has("emailVerifyAction"))
    }

    @Test
    fun anEmailOfAnotherAccountShowsTheBackendsErrorAndTheDialogStays() {
        // The address is registered to a second account first, so offering it on the phone account
        // must be refused.
        val taken = newEmail()
        registeredAccount(taken)
        val dialog = emailDialogOfANewPhoneAccount()
        dialog.binding.viewEmailOrPhone.findViewById<TextView>(R.id.viewPhoneOrEmailEditText).text = taken
        dialog.binding.btnSave.performClick()

        // The toast text must equal the backend's message exactly, so a message written by the app
        // itself would not pass.
        idleUntil("the backend's error is not shown") { ShadowToast.getTextOfLatestToast() == "This email address is used by another account" }
        assertTrue(dialog.dialog!!.isShowing)
        // The phone account still has a JSON null address, so the refused address was not stored.
        assertTrue(stubCall("GET", "v2/auth/user").getAsJsonObject("data")["email"].isJsonNull)
    }

    /** A new account registered by phone number opens Play home after the app's start; the e-mail dialog it is shown. */
    private fun emailDialogOfANewPhoneAccount(): EmailDialogFragment {
        // Each run uses a new number, e.g. a draw of 12345 gives `44 7700 912345`, so registration
        // never meets a number already in use.
        signInPhoneAccount("44 7700 9${(10000..99999).random()}")
        // Starts the app as the launcher would, with `ACTION_MAIN`, so it loads the signed-in user
        // before the dashboard opens.
        Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        awaitStartedActivity() // the user is loaded
        val activity = Robolectric.buildActivity(SuperAppDashboardActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SuperAppDashboardActivity::class.java)).setup().also { dashboard = it }.get()
        // Selecting the Play item is what puts `HomeFragment` into the container, and the home
        // fragment is the one that shows the dialog.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_play

        var dialog: EmailDialogFragment? = null
        // Each poll looks the home fragment and the dialog up again, since neither may exist yet
        // when the poll runs.
        idleUntil("the e-mail dialog is not shown") {
            val home = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? HomeFragment
            dialog = home?.childFragmentManager?.findFragmentByTag("EmailDialogFragment") as? EmailDialogFragment
            dialog?.dialog?.isShowing == true
        }
        // The wait ended on a showing dialog, which left `dialog` set.
        return dialog!!
    }

    /** Registers and verifies an account by phone number at the stub (its code read as the user would) and keeps its token as the app does. */
    private fun signInPhoneAccount(msisdn: String) {
        // Registration by `msisdn` takes a stub recaptcha token, so no real check is involved.
        stubCall("POST", "v4/register", """{"msisdn":"$msisdn","fullName":"Ann Phone","password":"$PASSWORD",
            "repeatPassword":"$PASSWORD","gRecaptchaResponse":"stub-recaptcha:SIGNUP:test"}""")
        // The stub keeps the last one-time code it issued for each number, and the test reads it
        // from there.
        val otp = StubBackend.server.lastOtp(msisdn)
        // The token from verification is stored as the app's `jwt`, which signs the app in as this
        // account.
        appPreferences().jwt = stubCall("POST", "v2/user/verify", """{"msisdn":"$msisdn","otp":"$otp"}""")
            .getAsJsonObject("data").get("token").asString
    }
}

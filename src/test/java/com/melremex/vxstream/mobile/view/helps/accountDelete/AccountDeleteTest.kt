/*
 * Deletes a freshly signed-in account through the deletion screen's fragments and the code the
 * stub backend issues. The test clicks OK through the first step and the services step, and then
 * reaches the code step. There it enters a code that differs from the issued one and expects the
 * error icon. It then enters the issued code and expects the stub to drop the account's token, so
 * that logging in with the account's password is refused. Background errors are printed once for
 * the class, and each test signs out afterwards.
 */
package com.melremex.vxstream.mobile.view.helps.accountDelete

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.melremex.vxstream.mobile.PASSWORD
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertReachable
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

/** The user deletes the account, confirming with the code sent to their e-mail; a wrong code is refused. */
@RunWith(RobolectricTestRunner::class)
class AccountDeleteTest {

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

    /**
     * Signs out after each test, whether the test passed or not.
     */
    @After
    fun tearDown() = signOut()

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun deletesTheAccountWithTheCodeSentToIt() {
        // The helper returns the new account's e-mail, which is used below to look up the code and
        // the token at the stub.
        val email = signInNewAccount()
        val screen = Robolectric.buildActivity(AccountDeleteActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AccountDeleteActivity::class.java)).setup().get()
        // The container's fragment is replaced at each step, so it is looked up again on every
        // call instead of being kept.
        fun current() = screen.supportFragmentManager.findFragmentById(R.id.accountDeleteFragmentContainerView)!!

        current().requireView().findViewById<View>(R.id.tv_ok).performClick()
        // A step is ready only when the new fragment is in place and has its view, which is why
        // both conditions are checked.
        idleUntil("the services step is not shown") { current() is AccountDeleteServicesFragment && current().view != null }
        current().requireView().findViewById<View>(R.id.tv_ok).performClick()
        idleUntil("the code is not asked") { current() is AccountDeleteConfirmFragment && current().view != null }

        val code = current().requireView().findViewById<EditText>(R.id.et_verification_code)
        // Enters `000000` unless that happens to be the issued code, in which case it enters
        // `111111`, so the code entered is always wrong.
        code.setText("000000".takeIf { it != StubBackend.server.lastOtp(email) } ?: "111111")
        current().requireView().findViewById<View>(R.id.tv_ok).performClick()
        idleUntil("a wrong code is not refused") { current().requireView().findViewById<View>(R.id.ic_error_mail).visibility == View.VISIBLE }
        assertReachable(screen.window.decorView)

        // The right code is read from the stub at the moment it is typed.
        code.setText(StubBackend.server.lastOtp(email))
        current().requireView().findViewById<View>(R.id.tv_ok).performClick()
        // The stub holding no token for the address means the account has been removed.
        idleUntil("the account still exists") { StubBackend.server.currentToken(email) == null }
        // Logging in with the deleted account gets the backend's message for unknown credentials.
        assertEquals("Wrong email, phone number or password",
            stubCall("POST", "v4/login", """{"email":"$email","password":"$PASSWORD"}""")["message"].asString)
    }
}

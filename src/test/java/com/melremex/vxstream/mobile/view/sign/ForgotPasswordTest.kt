/*
 * Runs the whole password-recovery flow against the stub. A fresh account is registered and
 * verified in setUp. The test then asks for a code, enters the code the stub issued, sets a new
 * password and checks at the stub that only the new password signs in. Each screen is built from
 * the intent the previous one started. The verification result is handed back to the recovery
 * screen by hand, because screens built separately under Robolectric are not linked.
 */
package com.melremex.vxstream.mobile.view.sign

import android.Manifest
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.view.sign.`in`.SignInActivity
import com.melremex.vxstream.mobile.view.sign.resetPassword.ResetPasswordActivity
import com.melremex.vxstream.mobile.view.verify.VerificationActivity
import com.melremex.vxstream.mobile.view.verify.enterCode
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Forgot password, the code, a new password; the old one no longer signs in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CrashSafeApp::class)
class ForgotPasswordTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own address.
     */
    private val email = newEmail()

    @Before
    fun setUp() {
        StubBackend.server
        // Clears the stored token, so the flow starts signed out.
        signedOutPreferences()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The account exists and is verified before any screen opens, and its password is
        // PASSWORD.
        registeredAccount(email)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theCodeSentLetsTheUserSetANewPassword() {
        deviceOnline() // as a user asking for a new password is: offline, the screen shows "No connection"
        // the start loads the config (reCAPTCHA on) that the screen reads
        Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        awaitStartedActivity()
        // Built with no intent of its own, so the screen gets no extras.
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        assertEquals("Send", forgot.binding.viewRecoverPasswordButton.text.toString())
        forgot.findViewById<TextView>(R.id.viewPhoneOrEmailEditText).text = email
        // The enabled state is awaited rather than assumed right after the text is set.
        idleUntil("the recover button is enabled") { forgot.binding.viewRecoverPasswordButton.isEnabled }
        assertReachable(forgot.window.decorView)
        forgot.binding.viewRecoverPasswordButton.performClick()

        val verification = awaitStartedActivity()
        assertEquals(VerificationActivity::class.java.name, verification.component?.className)
        val verify = Robolectric.buildActivity(VerificationActivity::class.java, verification).setup().get()
        // This is the code the stub last issued for this address; the !! fails the test if none
        // was sent.
        enterCode(verify, StubBackend.server.lastOtp(email)!!)
        verify.binding.btnVerify.performClick()
        idleUntil("the verification screen closes") { verify.isFinishing }
        val verified = System.currentTimeMillis() // the backend granted the reset by now
        // Delivers the verification screen's result code and data to the recovery screen, as the
        // platform would on return; the reset screen is then started from that result.
        shadowOf(forgot).receiveResult(verification, shadowOf(verify).resultCode, shadowOf(verify).resultIntent)

        val resetIntent = awaitStartedActivity()
        assertEquals(ResetPasswordActivity::class.java.name, resetIntent.component?.className)
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, resetIntent).setup().get()
        assertEquals("Reset password", reset.binding.viewRecoverPasswordButton.text.toString())
        // Both fields carry the same text, so the confirmation matches the new password.
        reset.binding.viewPasswordEditText.setText("new-secret")
        reset.binding.viewConfirmPasswordEditText.setText("new-secret")
        idleUntil("the reset button is enabled") { reset.binding.viewRecoverPasswordButton.isEnabled }
        // at a person's pace: a new password typed a second after the code (the backend's clock is the wall clock)
        idleUntil("a second has passed since the code") { System.currentTimeMillis() - verified > 1_000 }
        reset.binding.viewRecoverPasswordButton.performClick()

        idleUntil("the backend's confirmation is shown") { reset.shows("Your password has been changed") }
        // Checked at the stub directly: 200 for the new password and 400 for PASSWORD, so the old
        // password no longer signs in.
        assertEquals(200, signInStatus(email, "new-secret"))
        assertEquals(400, signInStatus(email, PASSWORD))
        // Confirming the dialog leads to the sign-in screen.
        reset.findViewById<Button>(R.id.viewPositiveButton).performClick()
        assertEquals(SignInActivity::class.java.name, awaitStartedActivity().component?.className)
    }
}

/*
 * Drives the sign-up journey through real activities under Robolectric. Each test starts at the
 * landing screen, follows the intent it starts to the welcome screen, and taps through to the
 * sign-up screen, building every next activity from the intent the previous one started. fill
 * types a complete form. The stub backend answers the requests and also exposes the code it sent
 * and the token it issued, which the tests compare with what the app stored. Preferences are set
 * to signed out before each test.
 */
package com.melremex.vxstream.mobile.view.sign.up

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.view.sign.PASSWORD
import com.melremex.vxstream.mobile.view.sign.newEmail
import com.melremex.vxstream.mobile.view.sign.registeredAccount
import com.melremex.vxstream.mobile.view.sign.shows
import com.melremex.vxstream.mobile.view.sign.signedOutPreferences
import com.melremex.vxstream.mobile.view.verify.VerificationActivity
import com.melremex.vxstream.mobile.view.verify.enterCode
import com.melremex.vxstream.mobile.view.welcome.WelcomeActivity
import com.melremex.vxstream.mobile.view.sign.CrashSafeApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Register from the welcome pages, then verify the code the backend sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CrashSafeApp::class)
class SignUpTest {

    /**
     * JUnit builds a new instance for every test method, so each test works with its own fresh
     * address and none collides with an account made by another test.
     */
    private val email = newEmail()

    @Before
    fun setUp() {
        // Read only for the side effect of touching the stub backend before any screen is built;
        // the value itself is discarded.
        StubBackend.server
        signedOutPreferences()
        // Granted up front so the notification permission is already held when the screens start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    fun registeringSendsACodeWhoseEntrySignsTheNewUserIn() {
        val signUp = openSignUp()
        fill(signUp, email)
        signUp.binding.viewRegisterButton.performClick()

        // The register tap must have started the verification screen with the typed address as its
        // value, and the test builds that screen from the very same intent.
        val verification = awaitStartedActivity()
        assertEquals(VerificationActivity::class.java.name, verification.component?.className)
        assertEquals(email, verification.getStringExtra(VerificationActivity.ARGUMENT_VERIFICATION_VALUE))

        val verify = Robolectric.buildActivity(VerificationActivity::class.java, verification).setup().get()
        // The code typed is the last one the stub backend issued for this address, so a passing
        // verification shows the screen sent what was received; the non-null assertion fails here
        // if no code was ever issued.
        enterCode(verify, StubBackend.server.lastOtp(email)!!)
        verify.binding.btnVerify.performClick()

        // Success is judged by the screen finishing with RESULT_OK and by the stored token
        // equalling the one the backend issued for this address.
        idleUntil("the verification screen closes") { verify.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(verify).resultCode)
        assertEquals(StubBackend.server.currentToken(email), verify.preferenceRepository.jwt)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aMalformedEmailIsRefusedOnItsField() {
        deviceOnline() // as a user signing up is: offline, the screen shows "No connection"
        val signUp = openSignUp()
        // check is false because a malformed address keeps the register button disabled, so
        // waiting for it to enable would only time out.
        fill(signUp, "not-an-email", check = false)

        assertNotNull(signUp.findViewById<TextInputLayout>(R.id.viewPhoneOrEmailTextLayout).error)
        assertFalse(signUp.binding.viewRegisterButton.isEnabled)
        assertReachable(signUp.window.decorView)
    }

    @Test
    fun anEmailAlreadyRegisteredShowsTheBackendsError() {
        // The account exists before the form is sent, so the register call must fail and the
        // screen must show the backend's message word for word.
        registeredAccount(email)
        val signUp = openSignUp()
        fill(signUp, email)
        signUp.binding.viewRegisterButton.performClick()

        idleUntil("the backend's error is shown") { signUp.shows("An account with this email or phone number already exists") }
    }

    @Test
    fun theRegisterButtonsShowTheirWords() {
        val signUp = openSignUp()
        with(signUp.binding) {
            assertEquals(toLocalized("str_register"), viewRegisterButton.text.toString())
            assertEquals("Register with Facebook", viewRegisterWithFacebookButton.text.toString())
            assertEquals("Register with Google", viewRegisterWithGoogleButton.text.toString())
        }
    }

    /** From the start: Landing loads the config, Welcome's "try free" opens the sign-up screen. */
    private fun openSignUp(): SignUpActivity {
        // ACTION_MAIN starts the app as a launcher would; the landing screen then starts the
        // welcome screen, whose intent awaitStartedActivity returns.
        Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, awaitStartedActivity()).setup().get()
        welcome.binding.viewButtonTryFreeFor7Days.performClick()
        val next = awaitStartedActivity()
        // The try-free tap must target the sign-up screen, which is then built from that intent so
        // it sees the same extras the app passed.
        assertEquals(SignUpActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(SignUpActivity::class.java, next).setup().get()
    }

    private fun fill(signUp: SignUpActivity, login: String, check: Boolean = true) = with(signUp.binding) {
        viewFullnameEditText.setText("New User")
        signUp.findViewById<TextView>(R.id.viewPhoneOrEmailEditText).text = login
        viewPasswordEditText.setText(PASSWORD)
        viewConfirmPasswordEditText.setText(PASSWORD)
        viewTermsAndConditionsCheck.isChecked = true
        // With check, wait until validation enables the button; without it, drain the main looper
        // once so validation has run before the caller asserts.
        if (check) idleUntil("the register button is enabled") { viewRegisterButton.isEnabled }
        else shadowOf(Looper.getMainLooper()).idle()
    }
}

/*
 * Signs in through the sign-in screen with an account that setUp registers at the stub. The tests
 * check the stored token, the backend's error message and the toolbar's back icon. The private
 * signIn helper fills both fields, waits for the login button to be enabled and clicks it. It
 * returns without waiting for the reply, so each test waits for its own outcome.
 */
package com.melremex.vxstream.mobile.view.sign.`in`

import android.widget.ImageButton
import android.widget.TextView
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.tap
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.view.sign.PASSWORD
import com.melremex.vxstream.mobile.view.sign.newEmail
import com.melremex.vxstream.mobile.view.sign.registeredAccount
import com.melremex.vxstream.mobile.view.sign.shows
import com.melremex.vxstream.mobile.view.sign.signedOutPreferences
import com.melremex.vxstream.mobile.view.sign.CrashSafeApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sign in with e-mail and password against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CrashSafeApp::class)
class SignInTest {

    /**
     * A new address for each test instance, so the accounts of different tests never share an
     * address.
     */
    private val email = newEmail()

    @Before
    fun setUp() {
        StubBackend.server
        signedOutPreferences()
        // Each test starts with a verified account whose password is PASSWORD.
        registeredAccount(email)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun signInStoresTheTokenAndStartsOverFromLanding() {
        deviceOnline() // as a user signing in is: offline, the screen shows "No connection"
        val activity = signIn(email, PASSWORD)

        val next = awaitStartedActivity()
        assertReachable(activity.window.decorView)
        assertEquals(LandingActivity::class.java.name, next.component?.className)
        // The stored token must equal the one the stub holds for this address.
        assertEquals(StubBackend.server.currentToken(email), activity.preferenceRepository.jwt)
    }

    @Test
    fun aWrongPasswordShowsTheBackendsErrorAndStoresNoToken() {
        val activity = signIn(email, "not-the-password")

        // shows requires a TextView whose whole text matches exactly, anywhere in the window.
        idleUntil("the backend's error is shown") { activity.shows("Wrong email, phone number or password") }
        // The token is still the empty value that setUp stored, because a failed sign-in writes
        // none.
        assertEquals("", activity.preferenceRepository.jwt)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aTapOnTheToolbarsBackIconFinishesTheScreen() {
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        val toolbar = activity.binding.viewToolbar
        // The navigation button is the only ImageButton child whose drawable is the same object as
        // the toolbar's navigation icon; single fails if none or more than one matches.
        val back = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .single { it is ImageButton && it.drawable != null && it.drawable === toolbar.navigationIcon }

        tap(activity.window.decorView, back)
        assertTrue(activity.isFinishing)
    }

    private fun signIn(login: String, password: String): SignInActivity {
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        // The login field is reached by its id and the password field through the binding; both
        // are set before the button is awaited.
        activity.findViewById<TextView>(R.id.viewPhoneOrEmailEditText).text = login
        activity.binding.viewPasswordEditText.setText(password)
        idleUntil("the sign-in button is enabled") { activity.binding.viewLoginButton.isEnabled }
        activity.binding.viewLoginButton.performClick()
        return activity
    }
}

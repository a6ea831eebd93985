package com.melremex.vxstream.mobile.view.sign.`in`

import android.Manifest
import android.os.Looper
import androidx.fragment.app.DialogFragment
import com.facebook.FacebookActivity
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.melremex.pray.widget.ProgressButton
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.view.sign.CrashSafeApp
import com.melremex.vxstream.mobile.view.sign.signedOutPreferences
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Google and Facebook sign-in through their real SDKs, which cannot reach their services here: the app's error path. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CrashSafeApp::class)
class SocialSignInTest {

    @Before
    fun setUp() {
        StubBackend.server
        signedOutPreferences()
    }

    @Test
    fun googleSignInWithoutGooglePlayServicesLeavesTheUserSignedOut() {
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        val label = signIn.binding.viewLoginWithGoogleButton.text.toString()
        signIn.binding.viewLoginWithGoogleButton.performClick()

        // the SDK's own sign-in screen, as it chooses it on a device without Google Play services
        val google = awaitStartedActivity()
        assertEquals(SignInHubActivity::class.java.name, google.component?.className)
        val hub = Robolectric.buildActivity(SignInHubActivity::class.java, google).setup().get()
        assertTrue(hub.isFinishing)
        shadowOf(signIn).receiveResult(google, shadowOf(hub).resultCode, shadowOf(hub).resultIntent)

        assertSignedOut(signIn, signIn.binding.viewLoginWithGoogleButton, label)
    }

    @Test
    fun facebookSignInThatCannotLoadLeavesTheUserSignedOut() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET) // the manifest's, granted on install
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        val label = signIn.binding.viewLoginWithFacebookButton.text.toString()
        signIn.binding.viewLoginWithFacebookButton.performClick()

        val facebook = awaitStartedActivity()
        assertEquals(FacebookActivity::class.java.name, facebook.component?.className)
        // no Facebook app and no browser tabs here: the SDK opens its web login page, which cannot load; the user closes it
        val pageController = Robolectric.buildActivity(FacebookActivity::class.java, facebook)
        shadowOf(pageController.get()).setCallingActivity(signIn.componentName) // started for a result by the sign-in screen
        val page = pageController.setup().get()
        idleUntil("Facebook's login page is not shown") { page.supportFragmentManager.findFragmentByTag("FacebookDialogFragment") != null }
        (page.supportFragmentManager.findFragmentByTag("FacebookDialogFragment") as DialogFragment).dialog!!.cancel()
        idleUntil("Facebook's page does not close") { page.isFinishing }
        shadowOf(signIn).receiveResult(facebook, shadowOf(page).resultCode, shadowOf(page).resultIntent)

        assertSignedOut(signIn, signIn.binding.viewLoginWithFacebookButton, label)
    }

    /** The button's progress ended (its label is back), no token is stored and the app did not start over signed in. */
    private fun assertSignedOut(signIn: SignInActivity, button: ProgressButton, label: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("the button still shows progress", button.isClickable)
        assertTrue(label.isNotEmpty() && label == button.text.toString())
        assertEquals("", signIn.preferenceRepository.jwt)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}

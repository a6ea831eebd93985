/*
 * A single Robolectric test signs the demo user in and opens the settings hub in
 * FragmentHolderActivity. It waits for the unread-messages icon and a labelled login/logout
 * button, then logs out through the confirmation dialog. It checks that Landing starts, the
 * backend session has ended and the stored token is cleared, and that Landing then goes on to
 * Welcome. The holder controller is kept in a field so tearDown can pause, stop and destroy it
 * even when the test fails partway.
 */
package com.melremex.vxstream.mobile.mvvm.settings

import android.Manifest
import android.content.Intent
import androidx.preference.PreferenceManager
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.DEMO_EMAIL
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderActivity
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderType
import com.melremex.vxstream.mobile.mvvm.signInDemoUser
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.view.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.mvvm.printBackgroundFailuresInsteadOfExit
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.melremex.vxstream.mobile.assertReachable
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.view.View

/** The super-app settings hub (FragmentHolderActivity SUPER_APP_SETTINGS) for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class SuperAppSettingsTest {

    /**
     * Set from the test through also, before any wait that could fail.
     */
    private var holder: org.robolectric.android.controller.ActivityController<FragmentHolderActivity>? = null

    /** The holder's navigator takes the app-wide navigation channel while it is resumed: it must not outlive the test. */
    @org.junit.After
    fun tearDown() {
        holder?.pause()?.stop()?.destroy()
    }

    @Before
    fun setUp() {
        StubBackend.server
        printBackgroundFailuresInsteadOfExit()
        deviceOnline()
        // Granted before any screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun showsTheUnreadBadgeAndSignsOutBackToLanding() {
        // other tests sign the demo account in too: only this test's session may be live
        StubBackend.server.endSessionsOf(DEMO_EMAIL)
        // Sign-in comes after the other sessions are ended, so the token read next belongs to this
        // test's session; it is printed at the end.
        signInDemoUser()
        val token = StubBackend.server.currentToken(DEMO_EMAIL)
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentHolderActivity::class.java)
            .putExtra("bundle.args.fragment.type", FragmentHolderType.SUPER_APP_SETTINGS)
        val activity = Robolectric.buildActivity(FragmentHolderActivity::class.java, intent).setup().also { holder = it }.get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SuperAppSettingsFragment>().single()
        idleUntil("the unread badge was not shown") {
            // Compares the resource that the icon's drawable was created from; a missing drawable
            // gives null and the wait goes on.
            fragment.binding.layoutMessageContainer.ivMessages.drawable?.let { shadowOf(it).createdFromResId } == R.drawable.ic_setting_unread_message
        }
        // A non-empty label shows the button has been bound for the signed-in state.
        idleUntil("the logout button was not shown") { fragment.binding.btnLoginOrLogout.text.isNotEmpty() }

        assertEquals("the signed-in user can log out", View.VISIBLE, fragment.binding.btnLoginOrLogout.visibility)
        assertReachable(activity.window.decorView)

        fragment.binding.btnLoginOrLogout.performClick()
        lateinit var confirm: View
        // The confirmation is looked up in the activity's window. Until its positive button exists
        // the check returns false; once found, the button is kept in confirm.
        idleUntil("no logout confirmation") {
            confirm = activity.window.decorView.findViewById<View>(R.id.viewPositiveButton) ?: return@idleUntil false
            true
        }
        confirm.performClick()
        // Confirming must start LandingActivity next.
        val next = awaitStartedActivity()
        assertEquals(LandingActivity::class.java.name, next.component?.className)
        // currentToken is null once the backend holds no session for the account.
        assertNull("the session has ended at the backend", StubBackend.server.currentToken(DEMO_EMAIL))
        assertEquals("the app no longer keeps the token", "", PreferenceRepositoryImp.shared(PreferenceManager.getDefaultSharedPreferences(activity)).jwt)
        // Landing runs with the very intent it was started with; with no session left, it starts
        // WelcomeActivity.
        Robolectric.buildActivity(LandingActivity::class.java, next).setup()
        assertEquals(WelcomeActivity::class.java.name, awaitStartedActivity().component?.className)
        println("settings: unread badge shown; sign out -> ${next.component?.shortClassName}, token was $token")
    }
}

/*
 * Checks two rows of the super-app settings: the responsibility row opens the in-app browser on a
 * static page, and the Facebook row starts a VIEW intent on the app's link. The holder hosting the
 * settings fragment is kept in a field, so tearDown destroys it before signing out. The browser is
 * built from the captured intent, and the test polls the web view's last loaded URL.
 */
package com.melremex.vxstream.mobile.view.setting.browser

import android.Manifest
import android.content.Intent
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.common.staticWebPpages.StaticWebPages
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderActivity
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderType
import com.melremex.vxstream.mobile.mvvm.settings.SuperAppSettingsFragment
import com.melremex.vxstream.mobile.printBackgroundErrors
import com.melremex.vxstream.mobile.signInNewAccount
import com.melremex.vxstream.mobile.signOut
import com.melremex.vxstream.mobile.view.LandingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The settings hub opens a web page in the in-app browser (through the app-wide navigation) and a social page outside the app. */
@RunWith(RobolectricTestRunner::class)
class InAppBrowserTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun beforeTheApp() = printBackgroundErrors()
    }

    /**
     * Set only once the test builds the settings hub; while it is null, tearDown skips the
     * destroy.
     */
    private var holder: ActivityController<FragmentHolderActivity>? = null

    @Before
    fun setUp() {
        // Read only so the stub backend object is initialized before any screen calls it.
        StubBackend.server
        deviceOnline()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /** Navigation events go through one app-wide channel: a settings holder left resumed would take them. */
    @After
    fun tearDown() {
        holder?.pause()?.stop()?.destroy()
        signOut()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun socialResponsibilityOpensInTheBrowserAndFacebookOutsideTheApp() {
        signInNewAccount("Ann Smith")
        // The landing screen is launched so the signed-in user is loaded; the screen it asks for
        // is awaited and not used.
        Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        awaitStartedActivity()
        val app = RuntimeEnvironment.getApplication()
        val hub = Robolectric.buildActivity(FragmentHolderActivity::class.java, Intent(app, FragmentHolderActivity::class.java)
            .putExtra("bundle.args.fragment.type", FragmentHolderType.SUPER_APP_SETTINGS)).setup().also { holder = it }.get()
        // single() requires exactly one settings fragment in the hub.
        val settings = hub.supportFragmentManager.fragments.filterIsInstance<SuperAppSettingsFragment>().single()

        settings.binding.layoutAppSettingsContainer.llResponsibility.performClick()
        val page = awaitStartedActivity()
        assertEquals(InAppBrowserActivity::class.java.name, page.component?.className)
        val browser = Robolectric.buildActivity(InAppBrowserActivity::class.java, page).setup().get()
        // The web view loads asynchronously, so the shadow's last loaded URL is polled until it
        // matches the static page.
        idleUntil("the page was not loaded") { shadowOf(browser.binding.viewWeb).lastLoadedUrl == StaticWebPages.socialResponsibility }
        assertReachable(browser.window.decorView)

        // The same settings fragment is tapped again, since the hub stays alive until teardown.
        settings.binding.layoutSocialSettingsContainer.llFacebookSettings.performClick()
        val social = awaitStartedActivity()
        // The social row leaves the app through a plain VIEW intent instead of the in-app browser.
        assertEquals(Intent.ACTION_VIEW, social.action)
        assertEquals(StaticWebPages.appFacebookLink, social.dataString)
    }
}

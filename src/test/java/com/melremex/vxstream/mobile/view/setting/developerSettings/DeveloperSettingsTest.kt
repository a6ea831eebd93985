/*
 * Drives the developer settings and location diagnostics screens under Robolectric against the
 * stub backend. Each test starts with the stub in place and the device online, and after every
 * test the account is signed out. The first test signs in and starts the app from its launcher
 * entry before opening the settings. Each screen is built from the intent the previous one
 * started, and idleUntil waits for asynchronous results, such as the listed rows or the geocoded
 * place, before the assertions read them.
 */
package com.melremex.vxstream.mobile.view.setting.developerSettings

import android.Manifest
import android.content.Intent
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.appPreferences
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.model.event.LoadHuaweiGeocodeEvent
import com.melremex.vxstream.mobile.mvvm.itemShowing
import com.melremex.vxstream.mobile.mvvm.shownTexts
import com.melremex.vxstream.mobile.printBackgroundErrors
import com.melremex.vxstream.mobile.signInNewAccount
import com.melremex.vxstream.mobile.signOut
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.view.setting.developerSettings.locationInfo.LocationInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Developer settings list the device's values and open the location diagnostics, which reverse-geocode a point at the backend. */
@RunWith(RobolectricTestRunner::class)
class DeveloperSettingsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun beforeTheApp() = printBackgroundErrors()
    }

    @Before
    fun setUp() {
        // The value is read and discarded, so the stub server is in place before any request the
        // test makes.
        StubBackend.server
        deviceOnline()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() = signOut()

    @Test
    fun listsTheSelectedProfileAndLocationInfoFindsThePlaceOfAPoint() {
        signInNewAccount("Ann Smith")
        Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        awaitStartedActivity()
        val app = RuntimeEnvironment.getApplication()

        val developer = Robolectric.buildActivity(DeveloperSettingsActivity::class.java,
            Intent(app, DeveloperSettingsActivity::class.java)).setup().get()
        idleUntil("the developer settings were not listed") { developer.shownTexts().contains("Location Info") }
        // If no profile is selected, this is the string "null", and the assertion then looks for
        // that text.
        val profileId = appPreferences().selectedProfile?.profileId.toString()
        assertTrue("the selected profile's id is listed", developer.shownTexts().contains(profileId))

        // The click only starts the next screen; the activity is not built, and
        // awaitStartedActivity returns the intent that was started.
        developer.itemShowing("Location Info").performClick()
        val next = awaitStartedActivity()
        assertEquals(LocationInfoActivity::class.java.name, next.component?.className)
        // Built from the captured intent, so the diagnostics screen gets whatever extras the
        // settings screen put into it.
        val info = Robolectric.buildActivity(LocationInfoActivity::class.java, next).setup().get()
        assertEquals("Search", info.binding.btnFindLocation.text.toString())
        // the lookup the Huawei build's "find" button sends (this Google build asks the platform's Geocoder instead)
        info.accept(LoadHuaweiGeocodeEvent(41.01, 28.98))
        idleUntil("the place of the point was not shown") {
            info.binding.tvLocationInfoResult.text.contains("Sultanahmet, Fatih, Istanbul, Turkey")
        }
        // Besides the address line, the shown result must also contain TR.
        assertTrue(info.binding.tvLocationInfoResult.text.contains("TR"))
    }

    @Test
    fun locationInfoTellsOfAPointItCannotLookUp() {
        val app = RuntimeEnvironment.getApplication()
        // Opened directly with an explicit intent, and no sign-in comes before it.
        val info = Robolectric.buildActivity(LocationInfoActivity::class.java, Intent(app, LocationInfoActivity::class.java)).setup().get()
        // a lone minus sign, as the user starts a negative latitude
        info.binding.etLatInfo.setText("-")
        info.binding.btnFindLocation.performClick()
        // Only the latest toast is read, so each check sees the message from the click just before
        // it.
        assertEquals("Invalid coordinates.", ShadowToast.getTextOfLatestToast())
        // a latitude past the pole, which the platform's Geocoder refuses
        info.binding.etLatInfo.setText("95")
        info.binding.btnFindLocation.performClick()
        // The match is case-insensitive and only on the word latitude, so the exact wording of
        // this message is not pinned.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("latitude", ignoreCase = true))
    }
}

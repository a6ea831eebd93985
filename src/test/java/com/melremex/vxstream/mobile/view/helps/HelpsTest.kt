/*
 * Checks that rows of the help centre open their pages in the in-app browser. `openHelpList`
 * builds the help screen and waits until at least three rows exist. The tests click rows 0, 1 and
 * 2, and wait for the browser activity that the click starts to load the expected static page URL.
 * The terms test also compares the browser's title with the title of the clicked row.
 */
package com.melremex.vxstream.mobile.view.helps

import android.Manifest
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.common.staticWebPpages.StaticWebPages
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.view.setting.browser.InAppBrowserActivity
import org.junit.Assert.assertEquals
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.mvvm.printBackgroundFailuresInsteadOfExit
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The help centre (HelpsActivity): its pages open in the in-app browser. */
@RunWith(RobolectricTestRunner::class)
class HelpsTest {

    /**
     * Runs before each test: the stub backend is reached, background failures are printed instead
     * of ending the process, the device is online and notifications are allowed.
     */
    @Before
    fun setUp() {
        StubBackend.server
        printBackgroundFailuresInsteadOfExit()
        deviceOnline()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    fun helpCentreAndPrivacyPolicyOpenTheirPagesInTheBrowser() {
        val list = openHelpList()

        // Row 0 is expected to open the help page and row 1 the privacy policy.
        for ((row, url) in listOf(0 to StaticWebPages.helpUrl, 1 to StaticWebPages.privacyUrl)) {
            list.getChildAt(row).performClick()
            // The click starts an activity through an intent; that intent is taken here and
            // checked before a browser is built from it.
            val next = awaitStartedActivity()
            assertEquals(InAppBrowserActivity::class.java.name, next.component?.className)
            val browser = Robolectric.buildActivity(InAppBrowserActivity::class.java, next).setup().get()
            // Shadowed `WebView` keeps the last URL it was asked to load, so the check needs no
            // network.
            idleUntil("the browser did not load $url") { shadowOf(browser.binding.viewWeb).lastLoadedUrl == url }
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theTermsOfUsePageIsTitledAsItsRow() {
        val list = openHelpList()
        // Checks the listed rows' views before any is clicked.
        assertReachable(list.rootView)

        // Row 2 is the terms-of-use row.
        val row = list.getChildAt(2)
        row.performClick()
        val browser = Robolectric.buildActivity(InAppBrowserActivity::class.java, awaitStartedActivity()).setup().get()
        idleUntil("the browser did not load the terms") { shadowOf(browser.binding.viewWeb).lastLoadedUrl == StaticWebPages.termsUrl }
        // The browser's title must be the row's own text, so a title set separately from the row
        // would fail here.
        assertEquals(row.findViewById<TextView>(R.id.viewTextTitle).text.toString(), browser.binding.viewTextTitle.text.toString())
    }

    /** The help screen's rows, once listed. */
    private fun openHelpList(): RecyclerView {
        val helps = Robolectric.buildActivity(HelpsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HelpsActivity::class.java)).setup().get()
        val list = helps.binding.viewRecycler
        // At least three rows are waited for, because the tests click rows 0 to 2.
        idleUntil("the help entries were not listed") { list.childCount >= 3 }
        return list
    }
}

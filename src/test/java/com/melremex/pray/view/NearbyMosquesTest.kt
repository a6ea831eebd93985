/*
 * Runs the nearby mosques screen against a stub backend. With the device placed in Istanbul, it
 * expects three mosque names in nearest-first order and checks that tapping the selected row's
 * image starts the system chooser with a geo: URI. With location services off, it expects the
 * stored Sarajevo coordinates to be used instead. Names are read from the rows the RecyclerView
 * has laid out.
 */
package com.melremex.pray.view

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.melremex.pray.R
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.deviceAt
import com.melremex.vxstream.mobile.mvvm.itemShowing
import com.melremex.vxstream.mobile.mvvm.layOut
import com.melremex.vxstream.mobile.mvvm.shownTexts
import com.melremex.vxstream.mobile.tap
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The backend's mosques near the device, nearest first; the selected one opens in a maps app. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp")
class NearbyMosquesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Reading the property makes sure the stub server object is initialised before the screen
        // sends requests.
        StubBackend.server
        deviceOnline()
    }

    @Test
    fun listsTheNearestMosquesAndOpensTheSelectedOneInAMapsApp() {
        deviceAt(41.0082, 28.9784)
        val activity = mosques()
        idleUntil("the mosques near Istanbul") { activity.layOut(); names(activity).isNotEmpty() }
        assertEquals(listOf("Harbour Mosque", "Old Market Mosque", "Hill Mosque"), names(activity))

        // the system's chooser, which lists the apps that show a geo: place
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "android"; name = "com.android.internal.app.ChooserActivity" }
        })
        // The first click selects the row. The row is then found again after layOut, because the
        // list may have rebound its views, and its image is tapped.
        activity.itemShowing("Harbour Mosque").performClick()
        activity.layOut()
        tap(activity.window.decorView, activity.itemShowing("Harbour Mosque").findViewById<View>(R.id.iv_mosque_image))
        val chooser = awaitStartedActivity()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val target = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The chooser wraps the geo: intent, whose data holds the place's coordinates, then its
        // name and address as the query.
        assertEquals("geo:41.009,28.979?q=Harbour Mosque,Quay Road 12, Istanbul", target.data.toString())
    }

    @Test
    fun withLocationOffTheLastPlaceIsUsed() {
        // Permission is granted but location is off, so the only place available is the latitude
        // and longitude stored below.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(false)
        val prefs = PreferenceRepositoryImp.shared(PreferenceManager.getDefaultSharedPreferences(app))
        prefs.prayLatitude = 43.8563
        prefs.prayLongitude = 18.4131
        val activity = mosques()
        idleUntil("the mosques near Sarajevo") { activity.layOut(); names(activity).isNotEmpty() }
        assertEquals(listOf("Bridge Mosque", "River Mosque"), names(activity))
        assertReachable(activity.window.decorView)
    }

    private fun mosques(): NearbyMosquesActivity =
        Robolectric.buildActivity(NearbyMosquesActivity::class.java, Intent(app, NearbyMosquesActivity::class.java)).setup().get()

    private fun names(activity: NearbyMosquesActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_mosques)
        // Only child views count, so only rows laid out on screen are read; the class's h2400dp
        // qualifier gives a tall screen so the expected rows fit.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.tv_mosque_name).text.toString() }
    }
}

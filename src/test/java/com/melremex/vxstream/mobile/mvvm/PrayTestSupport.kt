package com.melremex.vxstream.mobile.mvvm

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.media3.session.MediaLibraryService
import com.melremex.vxstream.mobile.mvvm.music.service.MusicService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Measures and lays out the window as a frame would (1080 x 2400 px), so lists create and bind their rows now. */
fun Activity.layOut() {
    val decor = window.decorView
    decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
    decor.layout(0, 0, 1080, 2400)
}

/** The texts of the shown TextViews under [root], in layout order. */
fun shownTexts(root: View): List<String> {
    if (!root.isShown) return emptyList()
    if (root is TextView) return listOf(root.text.toString())
    if (root !is ViewGroup) return emptyList()
    return (0 until root.childCount).flatMap { shownTexts(root.getChildAt(it)) }
}

fun Activity.shownTexts(): List<String> = shownTexts(window.decorView)

/** The shown view whose text is [text], or null. */
fun findShownText(root: View, text: String): View? {
    if (!root.isShown) return null
    if (root is TextView && root.text.toString() == text) return root
    if (root !is ViewGroup) return null
    return (0 until root.childCount).firstNotNullOfOrNull { findShownText(root.getChildAt(it), text) }
}

/** The list item (a RecyclerView's child) that shows [text]; the same text outside a list (a header) is passed over. */
fun Activity.itemShowing(text: String): View = itemShowing(window.decorView, text) ?: throw AssertionError("\"$text\" is not shown in a list")

private fun itemShowing(root: View, text: String): View? {
    if (!root.isShown || root !is ViewGroup) return null
    val children = (0 until root.childCount).map { root.getChildAt(it) }
    return children.firstNotNullOfOrNull { itemShowing(it, text) }
        ?: if (root is androidx.recyclerview.widget.RecyclerView) children.firstOrNull { findShownText(it, text) != null } else null
}


/** The app's MusicService, created, answers the media controllers' binding as the system would. */
fun musicServiceRunning(): org.robolectric.android.controller.ServiceController<MusicService> {
    val app = RuntimeEnvironment.getApplication()
    val service = Robolectric.buildService(MusicService::class.java).create()
    val binder = service.get().onBind(Intent(MediaLibraryService.SERVICE_INTERFACE))
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), binder)
    return service
}

/** Location permission granted and the device's location provider at [lat], [lon]. */
fun deviceAt(lat: Double, lon: Double) {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
    val lm = app.getSystemService(android.location.LocationManager::class.java)
    shadowOf(lm).setLocationEnabled(true)
    shadowOf(lm).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lon; accuracy = 10f; time = System.currentTimeMillis()
    })
}

/** The day's times by the served adhan library with the Diyanet (TURKEY) method: fajr 18°, isha 17°, offsets -2, -7, 6, 4, 9, 2. */
fun turkeyTimes(lat: Double, lon: Double, day: java.util.Date): com.batoulapps.adhan.PrayerTimes {
    val params = com.batoulapps.adhan.CalculationParameters(18.0, 17.0, com.batoulapps.adhan.CalculationMethod.OTHER)
        .also { it.methodAdjustments = com.batoulapps.adhan.PrayerAdjustments(-2, -7, 6, 4, 9, 2) }
    return com.batoulapps.adhan.PrayerTimes(
        com.batoulapps.adhan.Coordinates(lat, lon), com.batoulapps.adhan.data.DateComponents.from(day), params
    )
}

/** An uncaught exception fails the test (printed) instead of reaching Crashlytics' handler, which exits the JVM. */
fun crashesFailTheTest() {
    Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); throw e }
}

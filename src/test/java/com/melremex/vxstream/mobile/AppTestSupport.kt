package com.melremex.vxstream.mobile

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.graphics.ColorUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.tabs.TabLayout
import com.melremex.vxstream.common.di.module.NetworkModule
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer

/** The stub backend, started once for the test JVM; the app is pointed at it by its setting. */
object StubBackend {
    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty(NetworkModule.BASE_URL_SETTING, it.baseUrl()) }
    }
}

/** Runs the main looper (network calls answer on other threads) until [condition] holds. */
fun idleUntil(message: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out: $message")
}

/** The device is online on Wi-Fi: Robolectric's active network declares no capability, which the app reads as offline. */
fun deviceOnline() {
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

/** The next activity the app starts, waiting for it as [idleUntil] does. */
fun awaitStartedActivity(timeoutMs: Long = 15_000): Intent {
    var started: Intent? = null
    idleUntil("no activity was started", timeoutMs) {
        started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        started != null
    }
    return started!!
}

/**
 * Set up by surefire before any test: an exception on a background thread (the Firebase SDKs' own threads fail under
 * Robolectric) is printed, instead of reaching Crashlytics' handler with no default handler behind it, which ends the JVM.
 */
class UncaughtExceptionsListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in $thread: $e") }
    }
}

/** The opaque colour drawn behind [view]: the nearest card, coloured background or window background of it and its parents. */
fun colourBehind(view: View): Int {
    var v: View? = view
    while (v != null) {
        val bg = v.background
        val colour = when {
            v is CardView -> v.cardBackgroundColor.defaultColor
            bg is ColorDrawable -> bg.color
            bg is MaterialShapeDrawable -> bg.fillColor?.defaultColor
            else -> null
        }
        if (colour != null && Color.alpha(colour) == 255) return colour
        v = v.parent as? View
    }
    throw AssertionError("nothing is drawn behind $view")
}

/** [colour] reads as text (4.5:1) on the opaque [behind]. */
fun assertReads(what: String, colour: Int, behind: Int) {
    val contrast = ColorUtils.calculateContrast(ColorUtils.compositeColors(colour, behind), behind)
    assertTrue("$what: %08X on %08X is %.2f:1".format(colour, behind, contrast), contrast >= 4.5)
}

/** A shown text reads on what is drawn behind it. */
fun assertTextReads(text: TextView) = assertReads("'${text.text}'", text.currentTextColor, colourBehind(text))

/** A tab strip's selected and unselected texts differ, and each reads on the strip. */
fun assertTabTextsRead(tabs: TabLayout) {
    val selected = tabs.tabTextColors!!.getColorForState(intArrayOf(android.R.attr.state_selected), 0)
    val unselected = tabs.tabTextColors!!.defaultColor
    assertNotEquals("selected and unselected tab texts", selected, unselected)
    assertReads("selected tab text", selected, colourBehind(tabs))
    assertReads("unselected tab text", unselected, colourBehind(tabs))
}

/** A device starts only a declared screen (Robolectric records any start): the intent an entry starts must resolve. */
fun assertDeclared(intent: Intent) =
    assertNotNull("no declared screen takes ${intent.component}", RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0))

package com.melremex.vxstream.mobile

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.melremex.vxstream.common.di.module.NetworkModule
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

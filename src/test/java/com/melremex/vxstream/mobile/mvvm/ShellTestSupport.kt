package com.melremex.vxstream.mobile.mvvm

import android.content.Intent
import android.os.Bundle
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.preference.PreferenceManager
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.mvvm.superApp.SuperAppDashboardActivity
import com.melremex.vxstream.mobile.view.LandingActivity
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Robolectric binds Firebase Sessions' service (served with Crashlytics, not in the app's manifest)
 * to a null binder, so Sessions fails on its background thread, and Crashlytics' handler, finding
 * no default handler in a plain JVM, ends the JVM. With a default handler the failure is printed
 * instead; failures on the main looper still fail the test.
 */
fun printBackgroundFailuresInsteadOfExit() {
    Thread.setDefaultUncaughtExceptionHandler { thread, e ->
        System.err.println("uncaught in $thread: $e")
        e.printStackTrace()
    }
}

/** The demo account of stub-data.json. */
const val DEMO_EMAIL = "demo@example.test"

/**
 * Signs the demo account in at the stub backend, keeps its token where the app keeps it, and lets
 * LandingActivity load the user and select its one profile as it does for a signed-in user.
 * Returns the screen Landing opened next.
 */
fun signInDemoUser(): Intent {
    val conn = URL(StubBackend.server.baseUrl() + "v4/login").openConnection() as HttpURLConnection
    conn.requestMethod = "POST"
    conn.doOutput = true
    conn.setRequestProperty("Content-Type", "application/json")
    conn.setRequestProperty("x-device-id", "shell-tests") // one device for all these sign-ins: the account has a device limit
    conn.outputStream.use { it.write("""{"email":"$DEMO_EMAIL","password":"demo-password"}""".toByteArray()) }
    val token = Regex("\"token\":\"([^\"]+)\"").find(conn.inputStream.bufferedReader().readText())!!.groupValues[1]
    val app = RuntimeEnvironment.getApplication()
    PreferenceRepositoryImp.shared(PreferenceManager.getDefaultSharedPreferences(app)).jwt = token
    Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
    return awaitStartedActivity()
}

/** A GET on the stub backend as the app would send it with [token]; the reply's body. */
fun stubGet(path: String, token: String?): String {
    val conn = URL(StubBackend.server.baseUrl() + path.removePrefix("/")).openConnection() as HttpURLConnection
    token?.let { conn.setRequestProperty("x-authorization", "Bearer $it") }
    return conn.inputStream.bufferedReader().readText()
}

/**
 * The super-app dashboard, started as Landing starts it. Navigation events go through one app-wide
 * channel: the caller destroys it in @After, or a dashboard left resumed would take them.
 */
fun openDashboard(): ActivityController<SuperAppDashboardActivity> =
    Robolectric.buildActivity(
        SuperAppDashboardActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SuperAppDashboardActivity::class.java).putExtras(Bundle())
    ).setup()

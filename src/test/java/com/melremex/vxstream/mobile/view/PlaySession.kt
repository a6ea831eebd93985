package com.melremex.vxstream.mobile.view

import com.melremex.vxstream.mobile.deviceOnline
import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import androidx.preference.PreferenceManager
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.awaitStartedActivity
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * Signs the stub's demo account in as the sign-in screen does (its token stored as the app's token), then lets
 * the launcher load the user and select the account's only profile, as it does on every start.
 */
fun signInAsDemo() {
    val login = URL(StubBackend.server.baseUrl() + "v4/login").openConnection() as HttpURLConnection
    login.requestMethod = "POST"
    login.doOutput = true
    login.setRequestProperty("Content-Type", "application/json")
    // one device for all these sign-ins: the backend allows the account a few devices, and each test's app is a new one
    login.setRequestProperty("x-device-id", "play-tests")
    login.outputStream.use { it.write("""{"email":"demo@example.test","password":"demo-password"}""".toByteArray()) }
    val token = Regex("\"token\":\"([^\"]+)\"").find(login.inputStream.bufferedReader().readText())!!.groupValues[1]
    val app = RuntimeEnvironment.getApplication()
    PreferenceRepositoryImp.shared(PreferenceManager.getDefaultSharedPreferences(app)).jwt = token
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS) // else the launcher waits on the permission dialog
    Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
    awaitStartedActivity()
}

/**
 * The device these screens run on: its active network reaches the internet (the screens load only then), and the
 * Firebase sessions service the SDK binds to answers (Robolectric binds no service, and the SDK's crash handler
 * ends the process on the failed send).
 */
fun onlineDevice() {
    val app = RuntimeEnvironment.getApplication()
    deviceOnline()
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"),
        Messenger(Handler(Looper.getMainLooper())).binder
    )
    // a binding the SDK made before this point stays empty: its failed send is the SDK's, not the app's
    val next = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { thread, error ->
        if (error.stackTrace.none { it.className.startsWith("com.google.firebase.sessions.") }) next?.uncaughtException(thread, error)
    }
}

/**
 * Runs the main looper with the device clock moving on, 50 ms a step, until [condition] holds: the players'
 * playback threads run on that clock (Robolectric's loopers wait on it), so a player only loads and plays as it moves.
 */
fun runClockUntil(message: String, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        Thread.sleep(5)
    }
    throw AssertionError("timed out: $message")
}

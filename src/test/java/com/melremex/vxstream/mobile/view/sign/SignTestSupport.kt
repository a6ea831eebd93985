package com.melremex.vxstream.mobile.view.sign

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.google.gson.JsonParser
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import com.melremex.vxstream.mobile.TestApp
import com.melremex.vxstream.mobile.StubBackend
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

const val PASSWORD = "secret-pass"

private val accountNumber = AtomicInteger()

/** An e-mail address no other test uses. */
fun newEmail(): String = "user${accountNumber.incrementAndGet()}.${System.nanoTime()}@example.test"

/** Registers an account through the stub's own API, as another device would; its verification code is pending. */
fun unverifiedAccount(email: String, password: String = PASSWORD) {
    post("v4/register", """{"email":"$email","fullName":"Test User","password":"$password","repeatPassword":"$password","gRecaptchaResponse":"stub-recaptcha:SIGNUP:test"}""")
}

/** Registers and verifies an account through the stub's own API; returns its token. */
fun registeredAccount(email: String, password: String = PASSWORD): String {
    unverifiedAccount(email, password)
    val reply = post("v2/user/verify", """{"email":"$email","otp":"${StubBackend.server.lastOtp(email)}"}""")
    return JsonParser.parseString(reply).asJsonObject["data"].asJsonObject["token"].asString
}

/** The HTTP status of a sign-in with these credentials at the stub. */
fun signInStatus(email: String, password: String): Int =
    connection("v4/login", """{"email":"$email","password":"$password"}""").responseCode

/** The code another device (a TV) shows to be activated, from the stub's GET /activate. */
fun activationCode(deviceId: String): String =
    (URL(StubBackend.server.baseUrl() + "activate?deviceId=$deviceId").openConnection() as HttpURLConnection).run {
        JsonParser.parseString(inputStream.bufferedReader().readText()).asJsonObject["data"].asJsonObject["activationCode"].asString
    }

/** The HTTP status that device gets when it asks whether its code was confirmed (200 with a token once it is). */
fun activationStatus(deviceId: String, code: String): Int =
    (URL(StubBackend.server.baseUrl() + "activate/completed?deviceId=$deviceId&activationCode=$code").openConnection() as HttpURLConnection).responseCode

/** The app's preferences (one instance per process, as the app keeps it), signed out. */
fun signedOutPreferences(): PreferenceRepositoryImp =
    PreferenceRepositoryImp.shared(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))
        .apply { jwt = "" }

/**
 * The app, with a default uncaught-exception handler that only prints, set before the app sets up
 * Firebase: the app's Crashlytics handler ends the JVM (System.exit) when the handler it wraps is
 * null, and Firebase Sessions throws on a background thread here (Robolectric binds its service with
 * a null binder), which would end the whole test run.
 */
class CrashSafeApp : TestApp() {
    override fun onCreate() {
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in ${t.name}: $e") }
        super.onCreate()
    }
}

/** Whether a TextView of this activity's window shows [text]. */
fun Activity.shows(text: String): Boolean = window.decorView.hasText(text)

private fun View.hasText(text: String): Boolean =
    (this is TextView && this.text.toString() == text) ||
        (this is ViewGroup && (0 until childCount).any { getChildAt(it).hasText(text) })

private fun post(path: String, json: String): String = connection(path, json).run {
    check(responseCode in 200..299) { "$path: $responseCode" }
    inputStream.bufferedReader().readText()
}

private fun connection(path: String, json: String): HttpURLConnection =
    (URL(StubBackend.server.baseUrl() + path).openConnection() as HttpURLConnection).apply {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write(json.toByteArray()) }
    }

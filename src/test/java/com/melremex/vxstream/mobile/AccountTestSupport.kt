package com.melremex.vxstream.mobile

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.preference.PreferenceManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Firebase's session client fails on Robolectric's unbound service (a background NullPointerException) and
 * Crashlytics, finding no default handler, then exits the test JVM: call before the app starts (@BeforeClass)
 * so that such background errors are printed instead.
 */
fun printBackgroundErrors() {
    if (Thread.getDefaultUncaughtExceptionHandler() == null)
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in $t: $e") }
}

/** The preference repository the app itself reads (its process-wide instance). */
fun appPreferences(): PreferenceRepositoryImp =
    PreferenceRepositoryImp.shared(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))

const val PASSWORD = "pw-123456"

/**
 * A new account on the stub backend, signed up and verified there from this device (the app's device id),
 * whose token the app then holds as its stored JWT, as after its own sign-in. Returns the account's e-mail.
 */
fun signInNewAccount(fullName: String = "Test User"): String {
    val email = "u-${UUID.randomUUID()}@example.test"
    stubCall("POST", "v4/register", """{"email":"$email","fullName":"$fullName","password":"$PASSWORD",
        "repeatPassword":"$PASSWORD","gRecaptchaResponse":"stub-recaptcha:SIGNUP:test"}""")
    val otp = StubBackend.server.lastOtp(email)
    val token = stubCall("POST", "v2/user/verify", """{"email":"$email","otp":"$otp"}""")
        .getAsJsonObject("data").get("token").asString
    appPreferences().jwt = token
    return email
}

/** Forgets the signed-in user again: the app's preferences outlive a test (a process-wide instance), and a later test expects a new user. */
fun signOut() {
    appPreferences().jwt = ""
}

/** The selected profile stopped [videoId] at [seconds], as the player tells the stub backend. */
fun storeWatchPosition(videoId: Long, seconds: Int) {
    stubCall("POST", "content-access", """{"userProfileId":${appPreferences().selectedProfile!!.profileId},"videoId":$videoId,"videoStreamPosition":$seconds}""")
}

/** The selected profile's language, saved as the app's language choice saves it: on the profile and in the app's preferences ([language] -1: the device's). */
fun saveProfileLanguage(langCode: String, language: Int) {
    appPreferences().selectedProfile?.profileId?.let { stubCall("POST", "auth/user-profile/$it", """{"langCode":"$langCode"}""") }
    appPreferences().language = language
}

/** A call to the stub backend as the signed-in app makes it (its token and device id); the reply's envelope. */
fun stubCall(method: String, path: String, body: String? = null, deviceId: String = appPreferences().deviceId): JsonObject {
    val c = URL(StubBackend.server.baseUrl() + path).openConnection() as HttpURLConnection
    c.requestMethod = method
    c.setRequestProperty("Content-Type", "application/json")
    c.setRequestProperty("x-device-id", deviceId)
    c.setRequestProperty("x-device-model", "Device $deviceId")
    appPreferences().jwt.takeIf { it.isNotEmpty() }?.let { c.setRequestProperty("x-authorization", "Bearer $it") }
    if (body != null) {
        c.doOutput = true
        c.outputStream.use { it.write(body.toByteArray()) }
    }
    val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
    return JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject
}

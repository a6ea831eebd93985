/*
 * Variant of the cookie store wrapper for Lollipop and later, with the same add logic as the older
 * class. It also lets a WebView accept third-party cookies and clears cookies asynchronously, then
 * flushes.
 */
package com.melremex.vxstream.mobile.common.net

import android.annotation.SuppressLint
import android.os.Build
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.annotation.RequiresApi
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@SuppressLint("ObsoleteSdkInt")
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class CustomoCookieManagerImpV21 : CustomCookieManager {

    private val cookieManager by lazy { CookieManager.getInstance() }
    private val cookieDateFormat by lazy {
        SimpleDateFormat(
            "E, dd MMM yyyy HH:mm:ss z",
            Locale.US
        )
    }
    private val calendar by lazy {
        Calendar.getInstance(
            TimeZone.getTimeZone("GMT")
        )
    }

    override fun add(key: String, value: String) {
        // Calendar field 1 (YEAR) is advanced by 6, so cookies expire six years after the call.
        add(key, value, 1, 6)
    }

    override fun add(key: String, value: String, alive: Int, unit: Int) {
        calendar.time = Date()
        calendar.add(alive, unit)
        val expires = cookieDateFormat.format(calendar.time)
        cookieManager.setCookie("https://media-site.example/",
            "$key=$value; expires=$expires; path=/; domain=media-site.example") // Set the cookie name/value pair.
    }

    override fun registerWebViewCookies(view: WebView) {
        // Applies only to the given WebView, so each WebView needs its own call.
        cookieManager.setAcceptThirdPartyCookies(view, true)
    }

    override fun removeCookies() {
        // With a null callback, removal runs without reporting completion; flush then writes the
        // store to persistent storage.
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }
}

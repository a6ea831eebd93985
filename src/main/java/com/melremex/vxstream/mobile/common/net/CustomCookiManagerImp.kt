/*
 * Stores cookies for media-site.example in the WebView cookie store with an expiry computed from
 * now, and clears that store. Both add overloads run through one shared GMT calendar and date
 * format.
 */
package com.melremex.vxstream.mobile.common.net

import android.webkit.CookieManager
import android.webkit.WebView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CustomCookiManagerImp : CustomCookieManager {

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
    override fun registerWebViewCookies(view: WebView) {
        // Nothing to register in this implementation
    }


    override fun add(key: String, value: String) {
        // Calendar.add takes the field first: alive 1 is Calendar.YEAR and unit 6 is the amount,
        // so this cookie expires six years from now.
        add(key, value, 1, 6)
    }

    override fun add(key: String, value: String, alive: Int, unit: Int) {
        // Resets the shared calendar to now; without this, each call would add onto the previous
        // call's expiry.
        calendar.time = Date()
        calendar.add(alive, unit)
        val expires = cookieDateFormat.format(calendar.time)
        cookieManager.setCookie("https://media-site.example/",
            "$key=$value; expires=$expires; path=/; domain=media-site.example") // Set the cookie name/value pair.
    }

    override fun removeCookies() {
        cookieManager.removeAllCookie()
        cookieManager.removeSessionCookie()
    }
}

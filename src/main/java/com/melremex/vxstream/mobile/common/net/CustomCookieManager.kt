/*
 * Contract for adding expiring cookies, setting up a WebView's cookie handling, and clearing
 * cookies.
 */
package com.melremex.vxstream.mobile.common.net

import android.webkit.WebView

interface CustomCookieManager {


    fun add(key: String, value: String)

    fun add(key: String, value: String, alive: Int, unit: Int)

    fun registerWebViewCookies(view: WebView)

    fun removeCookies()

}

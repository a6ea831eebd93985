package com.melremex.vxstream.mobile.common.text

import android.text.style.URLSpan

import com.melremex.vxstream.mobile.common.staticWebPpages.StaticWebPages

/**
 * Opens the terms of use when the spanned text is tapped.
 */
class UrlSpan(url: String = StaticWebPages.termsUrl) : URLSpan(url)

package com.melremex.vxstream.mobile.common.text

import android.text.TextPaint
import android.text.style.UnderlineSpan

/**
 * Keeps a clickable part of a text from being drawn underlined.
 */
class NoUnderlineSpan : UnderlineSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}

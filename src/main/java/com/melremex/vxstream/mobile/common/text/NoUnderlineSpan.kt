package com.melremex.vxstream.mobile.common.text

import android.text.TextPaint
import android.text.style.UnderlineSpan

/**
 * Takes away the underline a clickable span draws over the same range.
 */
class NoUnderlineSpan : UnderlineSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}

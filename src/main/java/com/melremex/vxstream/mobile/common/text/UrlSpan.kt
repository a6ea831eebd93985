package com.melremex.vxstream.mobile.common.text

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * Draws its range as a link: underlined. The counterpart of [NoUnderlineSpan].
 */
class UrlSpan : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = true
    }
}

package com.melremex.vxstream.common.extensions.ui

import android.text.InputFilter
import android.widget.EditText

fun EditText.allowOnlyAlphaNumericCharacters() {
    filters += InputFilter { source, start, end, dest, dstart, dend ->
        try {
            // Only the first character of source is checked and returned; the rest of source is
            // dropped.
            val c = source[0]
            if (Character.isLetter(c) || Character.isDigit(c) || Character.isSpaceChar(c)) {
                return@InputFilter "" + c
            }
            ""
        } catch (ignore: Exception) {
            // Empty input (e.g. a deletion) is accepted unchanged.
            null
        }
    }
}

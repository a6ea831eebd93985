package com.melremex.vxstream.common.extensions.ui

import android.text.InputFilter
import android.widget.EditText

fun EditText.allowOnlyAlphaNumericCharacters() {
    filters += InputFilter { source, start, end, dest, dstart, dend ->
        try {
            // Every character of source in [start, end) is checked; invalid characters are
            // dropped.
            val kept = StringBuilder()
            for (i in start until end) {
                val c = source[i]
                if (Character.isLetter(c) || Character.isDigit(c) || Character.isSpaceChar(c)) {
                    kept.append(c)
                }
            }
            if (kept.length == end - start) {
                return@InputFilter null
            }
            kept.toString()
        } catch (ignore: Exception) {
            // Empty input (e.g. a deletion) is accepted unchanged.
            null
        }
    }
}

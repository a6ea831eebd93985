package com.melremex.vxstream.mobile.common.download

import android.app.PendingIntent
import android.os.Build

/**
 * For example, FLAG_UPDATE_CURRENT becomes FLAG_UPDATE_CURRENT or FLAG_MUTABLE on API 31 and
 * higher. Below that, the flags are returned unchanged.
 */
fun Int.api32CheckForPEhdingIntentMutable(): Int {
    // A mutability flag is required on API 31 (S) or higher
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        this or PendingIntent.FLAG_MUTABLE
    } else {
        this
    }
}

/**
 * Same rule with FLAG_IMMUTABLE. Below API 31 the flags pass through unchanged.
 */
fun Int.api32CheckForPEhdingIntentImmutable(): Int {
    // A mutability flag is required on API 31 (S) or higher
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        this or PendingIntent.FLAG_IMMUTABLE
    } else {
        this
    }
}

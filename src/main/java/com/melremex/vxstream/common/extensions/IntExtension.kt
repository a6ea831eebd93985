/*
 * Integer conversions from seconds to milliseconds, and from dp to pixels using the system display
 * density.
 */
package com.melremex.vxstream.common.extensions

import android.content.res.Resources

import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

/** Convert seconds to milliseconds */

fun Int.toMillies() = TimeUnit.SECONDS.toMillis(this.toLong()).toInt()


fun Int.dpToPx(): Int {
    val density = Resources.getSystem().displayMetrics.density
    // The result is rounded to the nearest pixel, so 10 dp at density 2.625 gives 26.
    return (this * density).roundToInt()
}

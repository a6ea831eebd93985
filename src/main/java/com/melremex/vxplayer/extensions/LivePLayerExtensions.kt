package com.melremex.vxplayer.extensions

import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/***
 * Get live progress to string for display time in live player
 * The receiver is the time to parse.
 */
fun Long.parseToLiveTime(): String {
    // Formats as HH:mm in the default time zone, e.g. 9:05 becomes "09:05".
    val calendar = Calendar.getInstance(Locale.getDefault())
    calendar.timeInMillis = this
    val stringBuilder = StringBuilder()
    stringBuilder.appendTimeValue(calendar.get(Calendar.HOUR_OF_DAY))
    stringBuilder.append(":")
    stringBuilder.appendTimeValue(calendar.get(Calendar.MINUTE))
    return stringBuilder.toString()
}

fun isLive(trackDuration: Long, progress: Long): Boolean {
    // Within 45 s (45000 ms) of the end counts as live; progress beyond the duration also counts.
    val threshold = TimeUnit.SECONDS.toMillis(45)
    return (trackDuration - progress) <= threshold
}

private fun StringBuilder.appendTimeValue(value: Int) {
    if (value < 10) {
        append("0")
    }
    append(value.toString())
}

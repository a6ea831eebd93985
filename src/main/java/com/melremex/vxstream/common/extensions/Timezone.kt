package com.melremex.vxstream.common.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Get Time Zone
 */
fun timeZone(): String =
    Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault()).let { calendar ->
        val timeZoneOffset = SimpleDateFormat(
            "Z", Locale.getDefault()
        ).format(calendar.time)

        // Split Hour and Minute
        timeZoneOffset.substring(0, 3) + ":" + timeZoneOffset.substring(3, 5)
    }

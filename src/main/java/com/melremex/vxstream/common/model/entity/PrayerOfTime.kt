package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.Json
import java.util.Date

/**
 * One prayer time of the day (current or next prayer): its code, time, title and text value.
 */
data class PrayerOfTime(
        @Json(name = "code")
        val code: String? = null,
        @Json(name = "date")
        val date: Date? = null,
        @Json(name = "title")
        val title: Int? = null,
        @Json(name = "value")
        val value: String? = null
)

/*
 * Holds one prayer time entry: code, date, integer title and string value, all optional and null
 * by default, decoded by Moshi.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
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

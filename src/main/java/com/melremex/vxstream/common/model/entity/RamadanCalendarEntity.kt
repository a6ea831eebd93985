/*
 * Holds a Moshi-parsed Ramadan calendar with location, header text, day rows, and prayerTimes read
 * from the prayerTimeLabels key; all fields default to null.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RamadanCalendarEntity(
    @Json(name = "location") val location: String? = null,
    @Json(name = "prayerDays") val prayerDays: List<PrayerDay?>? = null,
    @Json(name = "prayerTimeLabels") val prayerTimes: List<PrayerTime?>? = null,
    @Json(name = "headerText") val headerText: String? = null,
)

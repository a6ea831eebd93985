/*
 * Holds a Ramadan calendar as parsed by Moshi; every property is nullable and defaults to null, so
 * any key may be missing.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RamadanCalendarEntity(
    @Json(name = "location")
    val location: String? = null,
    @Json(name = "prayerDays")
    val prayerDays: List<PrayerDay?>? = null,
    @Json(name = "prayerTimeLabels")
    val prayerTimes: List<PrayerTime?>? = null,
    @Json(name = "headerText")
    val headerText: Int? = null,
)

/*
 * Holds optional Gregorian and Hijri dates, a Hijri date text, a list of PrayerTime entries and a
 * today flag, and asks Moshi to generate its JSON adapter.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PrayerDay(
    @Json(name = "gregorianDate")
    val gregorianDate: Date? = null,
    @Json(name = "hijriDate")
    val hijriDate: Date? = null,
    @Json(name = "hijriDateText")
    val hijriDateText: String? = null,
    @Json(name = "prayerTimes")
    val prayerTimes: List<PrayerTime>? = null,
    @Json(name = "isDateToday")
    val isDateToday: Boolean? = false,
)

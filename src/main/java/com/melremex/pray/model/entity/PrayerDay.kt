package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A full day's prayer schedule.
 */
@JsonClass(generateAdapter = true)
data class PrayerDay(
	/** The Gregorian calendar date this schedule covers. */
	@Json(name = "gregorianDate") val gregorianDate: Date? = null,

	/** The Hijri date corresponding to [gregorianDate]. */
	@Json(name = "hijriDate") val hijriDate: Date? = null,

	/** Human-readable Hijri date string. */
	@Json(name = "hijriDateText") val hijriDateText: String? = null,

	/** Prayer times for this day. */
	@Json(name = "prayerTimes") val prayerTimes: List<PrayerTime>? = null,

	/** True if this day is today. */
	@Json(name = "isDateToday") val isDateToday: Boolean? = false
)

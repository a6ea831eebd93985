package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The prayer times of one day at one place; the fields PrayEntityJsonAdapter reads. Defaults
 * apply only when a key is absent.
 */
@JsonClass(generateAdapter = true)
data class PrayEntity(
    @Json(name = "currentPrayer") val currentPrayer: PrayerOfTime? = PrayerOfTime(),
    @Json(name = "location") val location: String? = "",
    @Json(name = "nextPrayer") val nextPrayer: PrayerOfTime? = PrayerOfTime(),
    @Json(name = "prayerDay") val prayerDay: PrayerDay? = PrayerDay(),
    @Json(name = "prayerMethod") var prayerMethod: PrayerMethod? = PrayerMethod(),
    @Json(name = "qiblaDirection") val qiblaDirection: Double? = 0.0,
    @Json(name = "ramadanCalendarAction") val ramadanCalendarAction: Boolean? = null,
) {

    companion object {
        val EMPTY = PrayEntity()
    }
}

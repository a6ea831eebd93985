/*
 * Holds one prayer-times payload parsed from JSON: current and next prayer, location, day, method,
 * qibla direction and two optional action flags. Every field is nullable and has a default, so a
 * partial JSON object still builds an instance.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrayEntity(
    @Json(name = "currentPrayer") val currentPrayer: PrayerOfTime? = PrayerOfTime(),
    @Json(name = "location") val location: String?=  "",
    @Json(name = "nextPrayer") val nextPrayer: PrayerOfTime?  = PrayerOfTime(),
    @Json(name = "prayerDay") val prayerDay: PrayerDay?  = PrayerDay(),
    @Json(name = "prayerMethod")  var prayerMethod: PrayerMethod? = PrayerMethod(),
    @Json(name = "qiblaDirection")  val qiblaDirection: Double? = 0.0,
    @Json(name = "ramadanCalendarAction")  val ramadanCalendarAction: Boolean? = null,
    @Json(name = "mosqueAction")  val mosqueAction: Boolean? = null,
) {

    /**
     * EMPTY is built once with all defaults. prayerMethod is a var, so assigning it on EMPTY
     * changes that one shared instance for every caller.
     */
    companion object{
       val EMPTY = PrayEntity()
    }
}

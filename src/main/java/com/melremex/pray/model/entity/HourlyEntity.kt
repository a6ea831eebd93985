/*
 * One hourly JSON entry with a time, a nested temperature object and an icon name, each nullable.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HourlyEntity(
    @Json(name = "time") val time: String?,
    @Json(name = "temperature") val temperature: TemperatureEntity?,
    @Json(name = "weatherIcon") val weatherIcon: String?
)

/*
 * Carries one day's forecast as read from JSON. Every field is nullable, so a key that is absent
 * or set to null simply yields null.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyEntity(
	@Json(name = "time")
	val time: String?,
	@Json(name = "temperatureMin")
	val temperatureMin: TemperatureMinEntity?,
	@Json(name = "temperatureMax")
	val temperatureMax: TemperatureMaxEntity?,
	@Json(name = "weatherIcon")
	val weatherIcon : String?,
	@Json(name = "humidity")
	val humidity : Int?,
	@Json(name = "rainChance")
	val rainChance : Int?,
)

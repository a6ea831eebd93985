/*
 * Declares the weather payload read from JSON and maps it to WeatherRootResource, putting a fixed
 * default in place of each missing field.
 */
package com.melremex.pray.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melremex.pray.model.entity.CurrentEntity
import com.melremex.pray.model.entity.DailyEntity
import com.melremex.pray.model.entity.HourlyEntity
import com.melremex.pray.model.entity.WeatherRootResource
import com.melremex.pray.model.entity.toCurrentViewEntity
import com.melremex.pray.model.entity.toDailyViewEntity
import com.melremex.pray.model.entity.toHourlyViewEntity
import com.melremex.pray.model.viewEntity.CurrentViewEntity
import com.melremex.pray.model.viewEntity.TemperatureFeelViewEntity
import com.melremex.pray.model.viewEntity.TemperatureViewEntity
import com.melremex.pray.model.viewEntity.WindViewEntity

/**
 * All five properties are nullable, so any key may be absent or null without failing
 * deserialization.
 */
@JsonClass(generateAdapter = true)
data class WeatherResource(
    @Json(name = "isDay") val isDay: Boolean?,
    @Json(name = "bgColor") val bgColor: String?,
    @Json(name = "current") val current: CurrentEntity?,
    @Json(name = "hourly") val hourly: List<HourlyEntity>?,
    @Json(name = "daily") val daily: List<DailyEntity>?,
)

/**
 * Example: a payload with only isDay true maps to isDay true, bgColor "", a current block of zero
 * numbers and empty strings, and empty hourly and daily lists. Hourly items convert one by one,
 * daily as a whole list.
 */
fun WeatherResource.toWeatherViewEntity(): WeatherRootResource =
    WeatherRootResource(
        isDay = isDay ?: false,
        bgColor = bgColor ?: "",
        current = current?.toCurrentViewEntity() ?: CurrentViewEntity(
            temperature = TemperatureViewEntity(0.0, 0.0),
            temperatureFeel = TemperatureFeelViewEntity(0.0, 0.0),
            weatherIcon = "",
            humidity = 0,
            rainChance = 0,
            wind = WindViewEntity(0.0, 0.0),
            localtime = ""
        ),
        hourly = hourly?.map { it.toHourlyViewEntity() } ?: emptyList(),
        daily = daily?.toDailyViewEntity() ?: emptyList()
    )

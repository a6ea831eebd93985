/*
 * Holds current weather values as read from JSON, with every property nullable, and flattens them
 * into a CurrentViewEntity whose properties carry defaults in place of nulls.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melremex.pray.model.viewEntity.CurrentViewEntity
import com.melremex.pray.model.viewEntity.TemperatureFeelViewEntity
import com.melremex.pray.model.viewEntity.TemperatureViewEntity
import com.melremex.pray.model.viewEntity.WindViewEntity

/**
 * An Entity Class
 * Specially designed for Current
 * */

@JsonClass(generateAdapter = true)
data class CurrentEntity(
    @Json(name = "temperature")
    val temperature: TemperatureEntity?,
    @Json(name = "temperatureFeel")
    val temperatureFeel: TemperatureFeelEntity?,
    @Json(name = "weatherIcon")
    val weatherIcon: String?,
    @Json(name = "humidity")
    val humidity: Int?,
    @Json(name = "rainChance")
    val rainChance: Int?,
    @Json(name = "wind")
    val wind: WindEntity?,
    @Json(name = "localtime")
    val localtime: String?
)

/**
 * Each absent nested object becomes a view entity built from 0.0 values, absent text becomes ""
 * and absent numbers become 0. For example, a reading whose humidity is null maps to humidity 0
 * and can no longer be told apart from a real zero.
 */
fun CurrentEntity.toCurrentViewEntity(): CurrentViewEntity {
    return CurrentViewEntity(
        temperature = (temperature?.toTemperatureViewEntity() ?: TemperatureViewEntity(
            0.0,
            0.0
        )),
        temperatureFeel = temperatureFeel?.toTemperatureFeelViewEntity() ?: TemperatureFeelViewEntity(0.0,0.0),
        weatherIcon = weatherIcon ?: "",
        humidity = humidity ?: 0,
        rainChance = rainChance ?: 0,
        wind = (wind?.toWindViewEntity() ?: WindViewEntity(0.0, 0.0)),
        localtime = localtime ?: ""
    )
}

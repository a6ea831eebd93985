/*
 * Immutable snapshot of current weather: temperature, felt temperature, icon, humidity, rain
 * chance, wind and local time. The location name is optional and defaults to null when it is not
 * supplied.
 */
package com.melremex.pray.model.viewEntity

data class CurrentViewEntity(
    val temperature: TemperatureViewEntity,
    val temperatureFeel: TemperatureFeelViewEntity,
    val weatherIcon: String,
    val humidity: Int,
    val rainChance: Int,
    val wind: WindViewEntity,
    val localtime: String,
    val locationName: String? = null
)

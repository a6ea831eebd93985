/*
 * Describes one hourly row: time, temperature, icon, and a day flag that defaults to null.
 */
package com.melremex.pray.model.viewEntity

data class HourlyViewEntity(
    val time: String,
    val temperature: TemperatureViewEntity,
    val weatherIcon: String,
    val isDay: Boolean? = null
)

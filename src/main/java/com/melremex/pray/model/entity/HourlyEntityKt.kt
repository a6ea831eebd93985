/*
 * Maps an hourly entry to its view form: null strings become empty, and a missing temperature
 * becomes TemperatureViewEntity(0.0, 0.0).
 */
package com.melremex.pray.model.entity

import com.melremex.pray.model.viewEntity.HourlyViewEntity
import com.melremex.pray.model.viewEntity.TemperatureViewEntity

fun HourlyEntity.toHourlyViewEntity(): HourlyViewEntity {
    return HourlyViewEntity(
        time = time ?: "",
        temperature = temperature?.toTemperatureViewEntity() ?: TemperatureViewEntity(0.0, 0.0),
        weatherIcon = weatherIcon ?: "",
    )
}

/*
 * Immutable data holder for one day's weather row, with min and max temperatures, icon, humidity
 * and rain chance.
 */
package com.melremex.pray.model.viewEntity

import com.melremex.pray.model.entity.TemperatureMinViewEntity
import com.melremex.vxstream.common.model.RecyclerViewPositionType

/**
 * When omitted, the position type is MIDDLE, the divider is hidden, and both total temperature
 * fields are Int.MIN_VALUE.
 */
data class DailyViewEntity(
    val time: String,
    val temperatureMin: TemperatureMinViewEntity,
    val temperatureMax: TemperatureMaxViewEntity,
    val weatherIcon: String,
    val humidity: Int,
    val rainChance: Int,
    val recyclerViewPositionType: RecyclerViewPositionType? = RecyclerViewPositionType.MIDDLE,
    val dividerVisibility: Boolean = false,
    val totalTemperaTureMin: Int = Int.MIN_VALUE,
    val totalTemperaTureMax: Int = Int.MIN_VALUE,
)

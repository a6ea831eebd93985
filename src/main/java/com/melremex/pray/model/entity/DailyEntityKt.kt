/*
 * Maps a parsed list of daily forecasts to view entities, replacing missing values with empty
 * strings or zeros and adding list-position data for display.
 */
package com.melremex.pray.model.entity

import com.melremex.pray.model.viewEntity.DailyViewEntity
import com.melremex.pray.model.viewEntity.TemperatureMaxViewEntity
import com.melremex.vxstream.common.model.getRecyclerViewPositionType

/**
 * Each item also carries the whole list's temperature extremes. For example, maxima c of 21.7,
 * 25.9 and 18.0 give totalTemperaTureMax 25, since toInt truncates.
 */
fun List<DailyEntity>.toDailyViewEntity() = this.map {
    DailyViewEntity(
            time = it.time ?: "",
            temperatureMin = it.temperatureMin?.toTemperatureMinViewEntity() ?: TemperatureMinViewEntity(
                    0.0,
                    0.0
            ),
            temperatureMax = it.temperatureMax?.toTemperatureMaxViewEntity() ?: TemperatureMaxViewEntity(
                    0.0,
                    0.0
            ),
            weatherIcon = it.weatherIcon ?: "",
            humidity = it.humidity ?: 0,
            rainChance = it.rainChance ?: 0,
            recyclerViewPositionType = getRecyclerViewPositionType(
                    this.indexOf(it),
                    this.size
            ),
            dividerVisibility = this.indexOf(it) != this.size - 1,
            totalTemperaTureMax = this.map {
                // A day with no temperatureMax counts as 0.0 here.
                it.temperatureMax?.c ?: 0.0
            }.max().toInt(),
            totalTemperaTureMin = this.map {
                it.temperatureMin?.c ?: 0.0
            }.min().toInt()
    )
}

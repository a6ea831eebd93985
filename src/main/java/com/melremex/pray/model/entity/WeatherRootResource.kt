/*
 * Bundles weather data: a day flag, a background color string, current conditions and the hourly
 * and daily lists.
 */
package com.melremex.pray.model.entity

import com.melremex.pray.model.viewEntity.CurrentViewEntity
import com.melremex.pray.model.viewEntity.DailyViewEntity
import com.melremex.pray.model.viewEntity.HourlyViewEntity

data class WeatherRootResource(
    val isDay: Boolean,
    val bgColor: String,
    val current: CurrentViewEntity,
    val hourly: List<HourlyViewEntity>,
    val daily: List<DailyViewEntity>
)

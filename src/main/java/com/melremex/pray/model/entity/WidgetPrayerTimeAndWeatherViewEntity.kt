/*
 * Carries a dashboard widget's values: two temperatures, a weather image, a widget type and
 * optional prayer, location and name.
 */
package com.melremex.pray.model.entity

import com.melremex.vxstream.common.model.DashboardWidgetType

data class WidgetPrayerTimeAndWeatherViewEntity(
    val temperature: Double,
    val temperatureFeel: Double,
    val weatherImage: String,
    val type: DashboardWidgetType,
    val prayEntity: PrayEntity?,
    val geoString: String?,
    val fullUserName: String?
)

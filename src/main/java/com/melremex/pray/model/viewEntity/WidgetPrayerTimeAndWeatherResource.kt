/*
 * Holds the widget's nullable temperature, felt temperature and image name as read from JSON, and
 * maps them into a widget view entity with no null weather values.
 */
package com.melremex.pray.model.viewEntity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melremex.pray.model.entity.WidgetPrayerTimeAndWeatherViewEntity
import com.melremex.vxstream.common.model.DashboardWidgetType

@JsonClass(generateAdapter = true)
data class WidgetPrayerTimeAndWeatherResource(
    @Json(name = "temperature")
    val temperature: Double?,
    @Json(name = "temperatureFeel")
    val temperatureFeel: Double?,
    @Json(name = "weatherImage")
    val weatherImage: String?,
) {
    fun toWidgetPrayerTimeAndWeatherViewEntity(): WidgetPrayerTimeAndWeatherViewEntity {
        // Missing values become 0.0 or an empty string, the widget type is fixed, and the last
        // three arguments are always passed as null.
        return WidgetPrayerTimeAndWeatherViewEntity(
            temperature ?: 0.0,
            temperatureFeel ?: 0.0,
            weatherImage ?: "",
            DashboardWidgetType.PRAYER_TIMES_AND_WEATHER,
            null,
            null,
            null
        )
    }
}

/*
 * Maps a prayer-times response and its widget into a prayer-time-and-weather section keyed by the
 * widget's id string.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.viewmodel

import com.melremex.pray.model.entity.WidgetPrayerTimeAndWeatherViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.DashboardWidgetViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetSectionViewEntity

internal class PrayerTimesAndWeatherSectionFactory(private val hasWeather: Boolean) {
    /**
     * hasWeather is fixed at construction to match the flag the fetcher used; a null background
     * image is replaced with an empty string.
     */
    operator fun invoke(responseData: WidgetPrayerTimeAndWeatherViewEntity, upper: DashboardWidgetViewEntity): WidgetSectionViewEntity =
        WidgetSectionViewEntity.WidgetPrayerTimeAndWeatherSection(
            responseData,
            upper.id.toString(),
            hasWeather,
            upper.bgImage ?: ""
        )
}

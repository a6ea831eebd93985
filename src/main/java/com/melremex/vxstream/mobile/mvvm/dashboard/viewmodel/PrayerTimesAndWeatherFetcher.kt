/*
 * Requests prayer times, plus weather when hasWeather is set, for the stored latitude and
 * longitude, through the view model's use case.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.viewmodel

import com.melremex.pray.model.entity.WidgetPrayerTimeAndWeatherViewEntity
import com.melremex.vxstream.common.net.model.Resource

internal class PrayerTimesAndWeatherFetcher(
    private val model: SuperAppHomeViewModel,
    private val hasWeather: Boolean,
) {
    suspend operator fun invoke(): Resource<WidgetPrayerTimeAndWeatherViewEntity> {
        // The coordinates are read from the preference repository on each call, so a changed
        // stored location is used on the next fetch.
        return model.getPrayerTimesAndWeatherUseCase.getPrayerTimesAndWeather(
            model.preferenceRepository.prayLatitude,
            model.preferenceRepository.prayLongitude,
            hasWeather
        )
    }
}

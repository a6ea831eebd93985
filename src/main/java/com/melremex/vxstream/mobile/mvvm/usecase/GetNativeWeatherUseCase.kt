/*
 * Fetches weather for a coordinate pair from PrayRepository and maps the payload with
 * toWeatherViewEntity inside mapToDataModel.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.pray.model.entity.WeatherRootResource
import com.melremex.pray.model.toWeatherViewEntity
import com.melremex.pray.repo.PrayRepository
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.mapToDataModel

import javax.inject.Inject

class GetNativeWeatherUseCase @Inject constructor(
    val prayRepository: PrayRepository
){
    /**
     * The coordinates reach getWeather in lat, lon order, matching this method's parameters.
     */
    suspend fun getNativeWeather(lat: Double, lon: Double): Resource<WeatherRootResource> = prayRepository.getWeather(lat, lon).mapToDataModel { it.toWeatherViewEntity() }
}

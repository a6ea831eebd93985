/*
 * Resolves coordinates to a string resource through GoogleAndHuaweiGeocodeRepository, picking the
 * provider by whether the build is the Huawei product flavor.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.GoogleAndHuaweiGeocodeRepository
import com.melremex.vxstream.mobile.extensions.huawei.isHuaweiProductFlavor
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetWeatherUseCase @Inject constructor(
    private val googleAndHuaweiGeocodeRepository: GoogleAndHuaweiGeocodeRepository,
) {
    fun getWeather(
        lat: Double, lon: Double
    ): Resource<String> {
        // blockingFirst holds the calling thread until the first value is emitted.
        return googleAndHuaweiGeocodeRepository.getGeoCodeString(
            isHuaweiProductFlavor(),
            lat,
            lon
        ).blockingFirst()
    }
}

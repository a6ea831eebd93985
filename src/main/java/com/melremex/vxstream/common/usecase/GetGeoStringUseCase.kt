/*
 * Turns coordinates into a geocoded string synchronously, passing the build's Huawei-flavor flag
 * to the repository.
 */
package com.melremex.vxstream.common.usecase

import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.GoogleAndHuaweiGeocodeRepository
import com.melremex.vxstream.mobile.extensions.huawei.isHuaweiProductFlavor

import javax.inject.Inject

class GetGeoStringUseCase @Inject constructor(
    private val googleAndHuaweiGeocodeRepository: GoogleAndHuaweiGeocodeRepository
) {

    /**
     * blockingFirst blocks the calling thread until the first emission and throws if the
     * Observable errors.
     */
    fun getWeather(lat: Double, lon: Double): Resource<String> = googleAndHuaweiGeocodeRepository.getGeoCodeString(isHuaweiProductFlavor = isHuaweiProductFlavor(), lat = lat, lon = lon).blockingFirst()

}

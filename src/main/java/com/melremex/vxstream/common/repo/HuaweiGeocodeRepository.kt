package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.model.entity.GeocodingRequest
import com.melremex.vxstream.common.model.entity.GeocodingResponse
import com.melremex.vxstream.common.net.model.Resource
import io.reactivex.Observable

/**
 *
 * Huawei reverse geocode repository
 *
 */
interface HuaweiGeocodeRepository {
    /**
     *
     * Get reverse geocode from huawei reverse geocode
     *
     * @param geocodingRequest request data for endpoint of huawei reverse geocode
     * */
    fun getReverseGeocode(geocodingRequest: GeocodingRequest): Observable<Resource<GeocodingResponse>>
}

/*
 * Passes reverse geocode requests straight to HuaweiGeocodeEndpointProxy and returns its
 * Observable unchanged. It adds no caching, mapping or error handling of its own.
 */
package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.model.entity.GeocodingRequest
import com.melremex.vxstream.common.model.entity.GeocodingResponse
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.proxy.HuaweiGeocodeEndpointProxy
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 *
 * Huawei reverse geocode repository implementation
 *
 */
@Singleton
class HuaweiGeocodeRepositoryImp @Inject constructor(
    private val proxy: HuaweiGeocodeEndpointProxy
) :
    HuaweiGeocodeRepository {

    override fun getReverseGeocode(geocodingRequest: GeocodingRequest): Observable<Resource<GeocodingResponse>> {
        // The request object is handed over as is, and building it is left to the caller.
        return proxy.getReverseGeocode(geocodingRequest)
    }

}

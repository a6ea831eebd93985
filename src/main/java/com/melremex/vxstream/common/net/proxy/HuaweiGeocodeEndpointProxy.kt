/*
 * Declares a reverse-geocoding call that takes a GeocodingRequest and emits the GeocodingResponse
 * wrapped in a Resource.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.GeocodingRequest
import com.melremex.vxstream.common.model.entity.GeocodingResponse
import com.melremex.vxstream.common.net.model.Resource
import io.reactivex.Observable

interface HuaweiGeocodeEndpointProxy {
    fun getReverseGeocode(geocodingRequest: GeocodingRequest): Observable<Resource<GeocodingResponse>>
}

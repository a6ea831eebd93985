/*
 * Sends a GeocodingRequest as the JSON body of a reverse-geocode POST and returns a
 * GeocodingResponse in the shared envelope. The key query parameter takes a fixed default string
 * when callers omit it.
 */
package com.melremex.vxstream.common.net

import com.melremex.vxstream.common.model.entity.GeocodingRequest
import com.melremex.vxstream.common.model.entity.GeocodingResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface HuaweiGeocodeEndpoint {
    @POST(REVERSE_GEOCODE)
    fun getReverseGeocode(@Body geocodingRequest: GeocodingRequest,
                          @Query("key") key: String = "YOUR_HUAWEI_MAP_API_KEY")
            : Observable<Response<com.melremex.vxstream.common.net.model.Response<GeocodingResponse>>>

    companion object {
        private const val REVERSE_GEOCODE = "/mapApi/v1/siteService/reverseGeocode"
    }
}

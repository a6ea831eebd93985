/*
 * Turns the geocode endpoint's reverse-geocode call into an Observable of Resource. It hands the
 * call to the shared toResponse helper together with the auth endpoint, the preference repository
 * and a callback that stores a user in activeUser, then maps the result with toResource.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.GeocodingRequest
import com.melremex.vxstream.common.model.entity.GeocodingResponse
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.net.AuthEndpoint
import com.melremex.vxstream.common.net.HuaweiGeocodeEndpoint
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.util.toResource
import com.melremex.vxstream.common.util.toResponse
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Reverse geocoding through the Huawei site service, with the same token retry and Resource
 * mapping as the other proxies.
 */
@Singleton
class HuaweiGeocodeEndpointProxyImp @Inject constructor(
    private val endpoint: HuaweiGeocodeEndpoint,
    private val authEndpoint: AuthEndpoint,
    private val preferenceRepository: PreferenceRepository,
    private val activeUser: Variable<User>
) : HuaweiGeocodeEndpointProxy {

    override fun getReverseGeocode(geocodingRequest: GeocodingRequest): Observable<Resource<GeocodingResponse>> {
        // Two calls are built from the same request: the first is the stream toResponse works on,
        // and the second is a separate one passed as its last argument. Retrofit's RxJava
        // observables send nothing until subscribed.
        return endpoint.getReverseGeocode(geocodingRequest).toResponse(
            authEndpoint,
            preferenceRepository,
            ::updateUserAndProfile,
            endpoint.getReverseGeocode(geocodingRequest).toResponse()
        ).toResource()
    }

    private fun updateUserAndProfile(user: User) {
        activeUser.value = user
    }
}

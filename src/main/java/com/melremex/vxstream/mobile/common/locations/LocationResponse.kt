/*
 * Result of a location request: coordinates on success, the cause on failure.
 */
package com.melremex.vxstream.mobile.common.locations

sealed class LocationResponse {
    data class Success(val lat: Double, val lon: Double, var location: String? = null) :
        LocationResponse()

    data class Failure(val error: Throwable) : LocationResponse()
}

/*
 * Receives each location result, success or failure, that the manager dispatches.
 */
package com.melremex.vxstream.mobile.common.locations

interface LocationCallback {
    fun onLocationResponse(value: LocationResponse)
}

/*
 * Declares reverse geocoding from latitude and longitude to a place-name string, with a flag that
 * chooses the Huawei path or the platform path.
 */
package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.net.model.Resource

import io.reactivex.Observable

interface GoogleAndHuaweiGeocodeRepository {

    /**
     * GetReverseGeocode
     * @param lat latitude
     * @param lon longitude
     * */
    fun getGeoCodeString(
        isHuaweiProductFlavor: Boolean, lat: Double, lon: Double
    ): Observable<out Resource<String>>
}

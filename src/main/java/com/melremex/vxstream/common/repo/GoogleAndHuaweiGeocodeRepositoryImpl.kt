/*
 * Turns a latitude and longitude into a place-name string along one of two paths chosen by the
 * flag. The Huawei path maps HuaweiGeocodeRepository's result into a Resource<String> built from
 * each returned site's address. The other path runs the platform Geocoder inside
 * Observable.fromCallable and also stores the name in PreferenceRepository. An IOException from
 * Geocoder becomes a Resource.Failure rather than an Observable error.
 */
package com.melremex.vxstream.common.repo

import android.content.Context
import android.location.Geocoder
import android.text.SpannableStringBuilder

import com.melremex.vxstream.common.lang.LanguageManager
import com.melremex.vxstream.common.model.entity.GeocodingRequest
import com.melremex.vxstream.common.model.entity.Location
import com.melremex.vxstream.common.net.model.Resource

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.Locale

import javax.inject.Inject

class GoogleAndHuaweiGeocodeRepositoryImpl @Inject constructor(
    val context: Context,
    val huaweiGeocodeRepository: HuaweiGeocodeRepository,
    val languageManager: LanguageManager,
    var preferenceRepository: PreferenceRepository
) : GoogleAndHuaweiGeocodeRepository {

    override fun getGeoCodeString(
        isHuaweiProductFlavor: Boolean, lat: Double, lon: Double
    ): Observable<out Resource<String>> {
        return if (isHuaweiProductFlavor) {
            // The request language comes from LanguageManager's locale, not from the device
            // default that the Geocoder path uses.
            val location = Location(lat = lat, lng = lon)
            huaweiGeocodeRepository.getReverseGeocode(
                GeocodingRequest(
                    languageManager.locale().language, location, null
                )
            ).map {
                // Failure is rebuilt with the same message and code so that the emitted type
                // becomes Resource<String>.
                return@map when (it) {
                    is Resource.Failure -> Resource.Failure(
                        message = it.message,
                        code = it.code
                    )
                    is Resource.Success -> {
                        var stringBuilder = ""
                        // Each site contributes its most specific area: subAdminArea, else
                        // adminArea, else country, else nothing. The pieces are joined with no
                        // separator, so sites yielding "A" and "B" give "AB".
                        it.data?.sites.orEmpty().forEachIndexed { _, site ->
                            SpannableStringBuilder()
                            stringBuilder += site?.address?.subAdminArea ?: site?.address?.adminArea
                            ?: site?.address?.country
                            ?: ""
                        }
                        // Meta, code and message are carried over from the source result. This
                        // path never updates the stored location name.
                        Resource.Success(
                            data = stringBuilder,
                            meta = it.meta,
                            code = it.code,
                            message = it.message
                        )
                    }
                }
            }
        } else {
            Observable.fromCallable {
                val geocoder = Geocoder(context, Locale.getDefault())
                try {
                    val addresses = geocoder.getFromLocation(lat, lon, 1)
                    if (addresses != null && addresses.isNotEmpty()) {
                        val address = geocoder.getFromLocation(
                            lat, lon, 1
                        )
                        // The order here is subAdminArea, then locality, then adminArea, which
                        // differs from the Huawei path's fallback to country.
                        val locationName =
                            address?.firstOrNull()?.subAdminArea ?: address?.firstOrNull()?.locality
                            ?: address?.firstOrNull()?.adminArea ?: ""
                        preferenceRepository.locationName = locationName
                        return@fromCallable Resource.Success(locationName)
                    } else {
                        // A null or empty result clears the stored name and still reports success
                        // with an empty string.
                        preferenceRepository.locationName = ""
                        return@fromCallable Resource.Success("")
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    // The I/O error's message, which may be null, is wrapped with code 500.
                    return@fromCallable Resource.Failure<String>(e.message, 500)
                }
            }.observeOn(Schedulers.io())
        }
    }
}

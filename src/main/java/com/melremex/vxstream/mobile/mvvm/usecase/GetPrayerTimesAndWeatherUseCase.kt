/*
 * Builds the data for a prayer-times dashboard widget from a latitude and longitude. It starts
 * several tasks at once: prayer times, combined prayer and weather data when weather is wanted,
 * the active user, and a geocoded place string. It then waits for all of them and merges the
 * results into one entity. The prayer-times and geocode calls block on the first emission of their
 * streams, so they run on Dispatchers.IO. Geocode errors become a null place string instead of a
 * failure.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.pray.model.entity.WidgetPrayerTimeAndWeatherViewEntity
import com.melremex.pray.repo.PrayRepository
import com.melremex.vxstream.common.extensions.timeZone
import com.melremex.vxstream.common.model.DashboardWidgetType
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.mapToDataModel
import com.melremex.vxstream.common.repo.GoogleAndHuaweiGeocodeRepository
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.extensions.huawei.isHuaweiProductFlavor

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetPrayerTimesAndWeatherUseCase @Inject constructor(
    val prayRepository: PrayRepository,
    val googleAndHuaweiGeocodeRepository: GoogleAndHuaweiGeocodeRepository,
    val activeUser: Variable<User>,
    private val preferenceRepository: PreferenceRepository,
) {

    /**
     * Because this runs in coroutineScope, an exception from the prayer-times or weather task
     * cancels the other tasks and is passed up to the caller. Only the geocode task catches its
     * own errors.
     */
    suspend fun getPrayerTimesAndWeather(
        lat: Double,
        lon: Double,
        hasWeather: Boolean
    ): Resource<WidgetPrayerTimeAndWeatherViewEntity> = coroutineScope {

        // This is read once before the tasks start. If no method code is stored, an empty string
        // is sent as the method.
        val reminderCalculationMethodCode =
            preferenceRepository.reminderCalculationMethodCode

        // blockingFirst blocks its thread until the first value arrives, so this task uses
        // Dispatchers.IO rather than the caller's dispatcher.
        val getPrayTimesFromServerDeferred = async(Dispatchers.IO) {
            prayRepository.getPrayTimes(
                lat = lat,
                lon = lon,
                method = reminderCalculationMethodCode.orEmpty(),
                zone = timeZone()
            ).blockingFirst()
        }

        // When hasWeather is false, no weather request is made and this deferred stays null.
        val getPrayerTimesAndWeatherFromServerDefer = if (hasWeather) {
            async {
                prayRepository.getPrayerTimesAndWeather(lat = lat, lon = lon)
                    .mapToDataModel {
                        it.toWidgetPrayerTimeAndWeatherViewEntity()
                    }
            }
        } else null

        // The User.EMPTY placeholder becomes null, so the name passed on below is null when no
        // user is active.
        val activeUserDeferred = async {
            val activeUser = activeUser.value
            if (activeUser == User.EMPTY) null else activeUser
        }
        val geoCodeStringFromServerDeferred = async(Dispatchers.IO) {
            // Any exception here yields null, so a missing place name does not fail the whole
            // result.
            return@async try {
                googleAndHuaweiGeocodeRepository.getGeoCodeString(
                    isHuaweiProductFlavor = isHuaweiProductFlavor(),
                    lon = lon,
                    lat = lat
                ).blockingFirst()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        val getPrayTimesFromServerResource = getPrayTimesFromServerDeferred.await()

        val getPrayerTimesAndWeatherFromServerResource =
            getPrayerTimesAndWeatherFromServerDefer?.await()

        // Only a Success result supplies a string. A Failure, or the null from a caught exception,
        // gives a null geoString.
        val geoString = geoCodeStringFromServerDeferred.await().let {
            (it as? Resource.Success)?.data
        }

        preferenceRepository.locationName

        val activeUser = activeUserDeferred.await()

        val email = activeUser?.fullName

        return@coroutineScope if (hasWeather) {
            // With weather, both requests must succeed. The weather entity is copied with the
            // prayer data, place string and user name laid over it.
            if (getPrayTimesFromServerResource is Resource.Success && getPrayerTimesAndWeatherFromServerResource is Resource.Success) {

                // If the weather data is null, the copy is skipped and Success carries null data.
                val transform = getPrayerTimesAndWeatherFromServerResource.data?.copy(
                    prayEntity = getPrayTimesFromServerResource.data,
                    geoString = geoString,
                    fullUserName = email
                )

                Resource.Success(data = transform)
            } else {
                // Both branches return the same message and code 500, so the caller cannot tell
                // which request failed.
                Resource.Failure(message = "NO WEATHER AND PRAY DATA", code = 500)
            }
        } else {
            // Without weather, a new entity is built from the prayer data, with zero coordinates
            // and an empty string in the fields a weather response would otherwise fill.
            if (getPrayTimesFromServerResource is Resource.Success) {

                val transform = getPrayTimesFromServerResource.data.let {
                    WidgetPrayerTimeAndWeatherViewEntity(
                        0.0,
                        0.0,
                        "",
                        if (hasWeather) DashboardWidgetType.PRAYER_TIMES_AND_WEATHER else DashboardWidgetType.PRAYER_TIMES,
                        getPrayTimesFromServerResource.data,
                        geoString,
                        email
                    )
                }

                Resource.Success(data = transform)
            } else {
                Resource.Failure(message = "NO WEATHER AND PRAY DATA", code = 500)
            }
        }
    }
}

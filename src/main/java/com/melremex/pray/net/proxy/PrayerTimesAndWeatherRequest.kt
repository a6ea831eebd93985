/*
 * Fetches prayer times and weather for one latitude and longitude through the proxy's endpoint. It
 * returns the app's Response with the HTTP status copied in. execute suspends on the endpoint
 * call, then reads the body on a 2xx status or parses the error body with a Gson converter.
 */
package com.melremex.pray.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.pray.model.viewEntity.WidgetPrayerTimeAndWeatherResource
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson

class PrayerTimesAndWeatherRequest internal constructor(
        private val proxy: PrayEndpointProxyImp,
        private val lat: Double,
        private val lon: Double) {

    suspend fun execute(): Response<WidgetPrayerTimeAndWeatherResource> {
        val origin = proxy.endpoint.getPrayerTimesAndWeather(lat, lon)

        val typeToken = object : TypeToken<Response<WidgetPrayerTimeAndWeatherResource>>() {}
        @Suppress("BlockingMethodInNonBlockingContext")
        val adapter = gson.getAdapter(typeToken)
        val converter = GsonResponseBodyConverter<Response<WidgetPrayerTimeAndWeatherResource>>(gson, adapter)

        val code = origin.code()

        // Every status from 200 to 299 counts as success, and a null body there still gives
        // error() stamped with that status, for example 204.
        return if (code in 200..299) (origin.body() ?: Response.error<WidgetPrayerTimeAndWeatherResource>())
                .copy(code = code)
        else when (origin.errorBody()) {
            // With no error body nothing is parsed and the status is not copied.
            null -> Response.error<WidgetPrayerTimeAndWeatherResource>()
            else -> converter.convert(origin.errorBody()!!)
                    .copy(code = code)
        }
    }
}

/*
 * Requests weather for a latitude and longitude and returns the Response wrapper with its code set
 * to the HTTP status. Non-2xx error bodies are decoded through a Gson converter.
 */
package com.melremex.pray.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.pray.model.WeatherResource
import com.melremex.pray.net.PrayEndpoint
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson

suspend fun weatherRetry(
        endpoint: PrayEndpoint,
        lat: Double,
        lon: Double
): Response<WeatherResource> {
    val response = endpoint.getWeather(lat, lon)
    val typeToken =
            object : TypeToken<Response<WeatherResource>>() {}
    val converter = GsonResponseBodyConverter<Response<WeatherResource>>(
            gson, gson.getAdapter(typeToken))

    val code = response.code()
    // Success is judged on the raw code alone, so any status from 200 to 299, for example 204,
    // takes the body path.
    return if (code in 200..299) {
        (response.body() ?: Response.error()).copy(code = code)
    } else {
        response.errorBody()
                ?.let { converter.convert(it).copy(code = code) }
                ?: Response.error()
    }
}

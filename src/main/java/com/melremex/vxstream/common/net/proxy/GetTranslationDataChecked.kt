/*
 * Fetches translation data from the given URL and returns it as one Response holding a
 * string-to-string map, with the HTTP status copied into code.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.net.ContentEndpoint
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson

internal suspend fun getTranslationDataChecked(
        endpoint: ContentEndpoint,
        url: String): Response<Map<String, String>> {

    val response = endpoint.getTranslationData(url)
    // The anonymous TypeToken subclass keeps the Map<String, String> type arguments for Gson.
    val converter = GsonResponseBodyConverter<Response<Map<String, String>>>(
            gson, gson.getAdapter(object : TypeToken<Response<Map<String, String>>>() {}))

    val code = response.code()

    // Non-2xx statuses read the error body; e.g. a parsed 404 body comes back with code 404.
    return when (code) {
        in 200..299 -> (response.body() ?: Response.error()).copy(code = code)
        else -> {
            val error = response.errorBody()
            when (error) {
                null -> Response.error()
                else -> converter.convert(error).copy(code = code)
            }
        }
    }


}

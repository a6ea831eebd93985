/*
 * Suspends on the surah-list call and returns the Response wrapper with its code set to the HTTP
 * status. Non-2xx error bodies are decoded with Gson.
 */
package com.melremex.pray.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.pray.model.entity.SurahRootEntity
import com.melremex.pray.net.PrayEndpoint
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson

suspend fun surahListRetry(endpoint: PrayEndpoint): Response<SurahRootEntity> {
    val response = endpoint.getSurah()
    // The anonymous subclass keeps the generic argument at runtime, so the adapter targets
    // Response<SurahRootEntity>.
    val typeToken = object : TypeToken<Response<SurahRootEntity>>() {}
    val converter = GsonResponseBodyConverter<Response<SurahRootEntity>>(
            gson, gson.getAdapter(typeToken))

    val code = response.code()
    return if (code in 200..299) {
        (response.body() ?: Response.error()).copy(code = code)
    } else {
        response.errorBody()
                ?.let { converter.convert(it).copy(code = code) }
                ?: Response.error()
    }
}

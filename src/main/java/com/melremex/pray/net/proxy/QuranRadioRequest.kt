/*
 * Requests the Quran radio resource through the proxy's endpoint and wraps the raw OkHttp
 * ResponseBody in the app's Response, stamped with the HTTP status. On failure the error body is
 * parsed by a Gson converter into the same Response shape.
 */
package com.melremex.pray.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import okhttp3.ResponseBody

class QuranRadioRequest internal constructor(
        private val proxy: PrayEndpointProxyImp
) {

    suspend fun execute(): Response<ResponseBody> {
        val origin = proxy.endpoint.getQuranRadio()

        val typeToken = object : TypeToken<Response<ResponseBody>>() {}
        @Suppress("BlockingMethodInNonBlockingContext")
        val adapter = gson.getAdapter(typeToken)
        val converter = GsonResponseBodyConverter<Response<ResponseBody>>(gson, adapter)

        val code = origin.code()

        // On 2xx the body is kept, and only the status is changed. A null body falls back to
        // error().
        return if (code in 200..299) (origin.body() ?: Response.error<ResponseBody>())
                .copy(code = code)
        else when (origin.errorBody()) {
            // This branch returns error() unchanged, without the HTTP code.
            null -> Response.error<ResponseBody>()
            else -> converter.convert(origin.errorBody()!!)
                    .copy(code = code)
        }
    }
}

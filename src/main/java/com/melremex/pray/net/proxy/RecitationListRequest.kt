/*
 * Fetches the list of Quran recitations through the proxy's endpoint and returns it in the app's
 * Response, stamped with the HTTP status. execute suspends on the endpoint call, then takes the
 * body on 2xx or parses the error body with a Gson converter.
 */
package com.melremex.pray.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.pray.model.viewEntity.QuranRecitationResource
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson

class RecitationListRequest internal constructor(
        private val proxy: PrayEndpointProxyImp
) {

    suspend fun execute(): Response<List<QuranRecitationResource>> {
        val origin = proxy.endpoint.getQuranRecitation()

        val typeToken = object : TypeToken<Response<List<QuranRecitationResource>>>() {}
        @Suppress("BlockingMethodInNonBlockingContext")
        val adapter = gson.getAdapter(typeToken)
        val converter = GsonResponseBodyConverter<Response<List<QuranRecitationResource>>>(gson, adapter)

        val code = origin.code()

        // Any status from 200 to 299 succeeds, and a null body gives error() stamped with that
        // status.
        return if (code in 200..299) (origin.body() ?: Response.error<List<QuranRecitationResource>>())
                .copy(code = code)
        else when (origin.errorBody()) {
            // With no error body, error() is returned without the HTTP code.
            null -> Response.error<List<QuranRecitationResource>>()
            else -> converter.convert(origin.errorBody()!!)
                    .copy(code = code)
        }
    }
}

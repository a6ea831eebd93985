/*
 * Converts a retrofit response for a single episode into an observable emitting one API response,
 * tagged with the HTTP status wherever the body or error body could be read.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource

// Wraps the HTTP result in an API response carrying the status code; error bodies are parsed with gson.
object VideoByCodeResponseMapper : (retrofit2.Response<Response<Episode>>) -> ObservableSource<out Response<Episode>> {

    override fun invoke(response: retrofit2.Response<Response<Episode>>): ObservableSource<out Response<Episode>> {
        // The token keeps the generic Response<Episode> type so the gson adapter can decode the
        // error body.
        val typeToken = VideoByCodeTypeToken()
        val typeAdapter = gson.getAdapter(typeToken)
        val converter = GsonResponseBodyConverter<Response<Episode>>(gson, typeAdapter)

        val code = response.code()
        val success = code in 200..299

        // A 404 with a JSON error body emits that decoded response with code 404.
        return if (success) Observable.just((response.body() ?: Response.error()).copy(code = code))
        else response.errorBody()?.let { Observable.just(converter.convert(it).copy(code = code)) }
        ?: Observable.just(Response.error())
    }

}

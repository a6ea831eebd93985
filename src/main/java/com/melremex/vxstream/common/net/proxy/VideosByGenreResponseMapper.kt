/*
 * Converts a retrofit response for a list of episodes into an observable of one API response; the
 * logic matches the trailers mapper except for its type token.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource

// Wraps the HTTP result in an API response carrying the status code; error bodies are parsed with gson.
object VideosByGenreResponseMapper :
        (retrofit2.Response<Response<List<Episode>>>) -> ObservableSource<out Response<List<Episode>>> {

    override fun invoke(response: retrofit2.Response<Response<List<Episode>>>): ObservableSource<out Response<List<Episode>>> {
        val typeToken = VideosByGenreTypeToken()
        val typeAdapter = gson.getAdapter(typeToken)
        val converter = GsonResponseBodyConverter<Response<List<Episode>>>(gson, typeAdapter)

        // The status is read once and reused for the success test and to stamp the emitted
        // response.
        val code = response.code()
        val success = code in 200..299

        // The trailing elvis belongs to the else branch, so Response.error() is emitted only when
        // a failed call has no error body.
        return if (success) Observable.just((response.body() ?: Response.error()).copy(code = code))
        else response.errorBody()?.let { Observable.just(converter.convert(it).copy(code = code)) }
        ?: Observable.just(Response.error())
    }

}

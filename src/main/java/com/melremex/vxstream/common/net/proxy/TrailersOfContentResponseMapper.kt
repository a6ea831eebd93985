/*
 * Turns a retrofit response for a list of episodes into an observable that emits one API response
 * whose code field holds the HTTP status; the type token declared here describes the error body to
 * gson.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource

class TrailersOfContentTypeToken : TypeToken<Response<List<Episode>>>()

// Wraps the HTTP result in an API response carrying the status code; error bodies are parsed with gson.
object TrailersOfContentResponseMapper :
        (retrofit2.Response<Response<List<Episode>>>) -> ObservableSource<out Response<List<Episode>>> {

    override fun invoke(response: retrofit2.Response<Response<List<Episode>>>): ObservableSource<out Response<List<Episode>>> {
        val typeToken = TrailersOfContentTypeToken()
        val typeAdapter = gson.getAdapter(typeToken)
        val converter = GsonResponseBodyConverter<Response<List<Episode>>>(gson, typeAdapter)

        val code = response.code()
        // Only 200 through 299 count as success, so a 204 with no body emits Response.error()
        // copied with code 204.
        val success = code in 200..299

        // The last fallback, a failed call with no error body, is emitted without the status code
        // copied in.
        return if (success) Observable.just((response.body() ?: Response.error()).copy(code = code))
        else response.errorBody()?.let { Observable.just(converter.convert(it).copy(code = code)) }
        ?: Observable.just(Response.error())
    }

}

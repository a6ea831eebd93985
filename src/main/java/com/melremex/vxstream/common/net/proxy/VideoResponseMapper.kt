/*
 * Maps a retrofit response for one episode to an observable of exactly one API response, branching
 * on status the same way as the video-by-code mapper but with its own type token.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource

// Wraps the HTTP result in an API response carrying the status code; error bodies are parsed with gson.
object VideoResponseMapper : (retrofit2.Response<Response<Episode>>) -> ObservableSource<out Response<Episode>> {

    override fun invoke(response: retrofit2.Response<Response<Episode>>): ObservableSource<out Response<Episode>> {
        val typeToken = VideoTypeToken()
        val typeAdapter = gson.getAdapter(typeToken)
        val converter = GsonResponseBodyConverter<Response<Episode>>(gson, typeAdapter)

        val code = response.code()
        // Status 299 still counts as success, while 300 and above go to the error body.
        val success = code in 200..299

        // A successful call whose body is null is given Response.error() before the code is copied
        // in.
        return if (success) Observable.just((response.body() ?: Response.error()).copy(code = code))
        else response.errorBody()?.let { Observable.just(converter.convert(it).copy(code = code)) }
        ?: Observable.just(Response.error())
    }

}

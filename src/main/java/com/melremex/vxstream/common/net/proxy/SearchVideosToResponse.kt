/*
 * Maps a Retrofit reply holding an episode list to a one-item Observable of the app's Response,
 * handling success and HTTP errors in the same shape.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource

object SearchVideosToResponse : (retrofit2.Response<Response<List<Episode>>>) -> ObservableSource<Response<List<Episode>>> {
    override fun invoke(response: retrofit2.Response<Response<List<Episode>>>): ObservableSource<Response<List<Episode>>> {

        // The Gson adapter comes from a TypeToken so the erased generic type survives.
        val gsonResponseBodyConverter = GsonResponseBodyConverter<Response<List<Episode>>>(
            gson,
            gson.getAdapter(SearchVideosToResponseType())
        )

        val responseCode = response.code()

        return when (response.isSuccessful) {
            // A null success body falls back to Response.error(), and the status code is copied in
            // either way.
            true -> Observable.just((response.body() ?: Response.error()).copy(responseCode))
            // For a non-2xx reply the error body is parsed; if there is no body, Response.error()
            // is emitted without the code.
            false -> response.errorBody()
                ?.let {
                    Observable.just(
                        gsonResponseBodyConverter.convert(it)
                            .copy(responseCode)
                    )
                } ?: Observable.just(Response.error())
        }
    }
}

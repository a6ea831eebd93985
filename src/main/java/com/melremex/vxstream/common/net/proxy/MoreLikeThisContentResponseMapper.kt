/*
 * Maps a Retrofit response for the more-like-this call into an ObservableSource that emits a
 * single Response wrapper of a Series list. A 2xx status reuses the parsed body. Any other status
 * has its error body parsed with an adapter taken from the shared gson through
 * MoreLikeThisContentTypeToken.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

object MoreLikeThisContentResponseMapper : (Response<com.melremex.vxstream.common.net.model.Response<List<Series>>>) -> ObservableSource<out com.melremex.vxstream.common.net.model.Response<List<Series>>> {

    override fun invoke(response: Response<com.melremex.vxstream.common.net.model.Response<List<Series>>>): ObservableSource<out com.melremex.vxstream.common.net.model.Response<List<Series>>> {
        // The TypeToken subclass gives gson the full generic wrapper type, including the Series
        // list.
        val typeAdapter = MoreLikeThisContentTypeToken().run {
            gson.getAdapter(this)
        }
        val gsonResponseBodyConverter = GsonResponseBodyConverter<com.melremex.vxstream.common.net.model.Response<List<Series>>>(gson, typeAdapter)

        // 2xx: use the body (or a generic error) tagged with the status code; otherwise parse the error body
        val json = 200..299
        val code = response.code()
        // Example: 200 with a null body emits Response.error() copied with 200, and 500 with an
        // error body emits the decoded wrapper copied with 500.
        return when (code) {
            in json -> Observable.just(
                (response.body()
                    ?: com.melremex.vxstream.common.net.model.Response.error())
                    .copy(code)
            )
            else -> {
                val body = response.errorBody()
                if (body != null) {
                    // Because convert runs eagerly, a malformed error body makes invoke throw
                    // instead of emitting.
                    Observable.just(
                        gsonResponseBodyConverter.convert(body)
                            .copy(code)
                    )
                } else {
                    // This branch applies no status code to the generic error.
                    Observable.just(com.melremex.vxstream.common.net.model.Response.error())
                }
            }
        }
    }
}

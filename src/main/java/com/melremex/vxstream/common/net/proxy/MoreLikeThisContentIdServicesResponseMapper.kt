/*
 * Converts a Retrofit response holding the app's Response wrapper of a Series list into an
 * ObservableSource that emits exactly one wrapper. The status code picks the branch. A 2xx
 * response reuses the body Retrofit already parsed. Any other code has its raw error body read by
 * a converter built from the shared gson and MoreLikeThisContentIdServicesTypeToken.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

object MoreLikeThisContentIdServicesResponseMapper : (Response<com.melremex.vxstream.common.net.model.Response<List<Series>>>) -> ObservableSource<out com.melremex.vxstream.common.net.model.Response<List<Series>>> {

    override fun invoke(response: Response<com.melremex.vxstream.common.net.model.Response<List<Series>>>): ObservableSource<out com.melremex.vxstream.common.net.model.Response<List<Series>>> {
        val typeAdapter = MoreLikeThisContentIdServicesTypeToken().run {
            gson.getAdapter(this)
        }
        val gsonResponseBodyConverter = GsonResponseBodyConverter<com.melremex.vxstream.common.net.model.Response<List<Series>>>(gson, typeAdapter)

        // 2xx: use the body (or a generic error) tagged with the status code; otherwise parse the error body
        val json = 200..299
        val code = response.code()
        // Example: a 204 with no body emits Response.error() copied with 204, and a 404 with a
        // JSON error body emits the parsed wrapper copied with 404.
        return when (code) {
            in json -> Observable.just(
                (response.body()
                    ?: com.melremex.vxstream.common.net.model.Response.error())
                    .copy(code)
            )
            else -> {
                val body = response.errorBody()
                if (body != null) {
                    // convert runs before Observable.just, so a parse exception is thrown out of
                    // invoke itself instead of being emitted as an Observable error.
                    Observable.just(
                        gsonResponseBodyConverter.convert(body)
                            .copy(code)
                    )
                } else {
                    // When a non-2xx response has no error body, the generic error is emitted with
                    // no status code applied.
                    Observable.just(com.melremex.vxstream.common.net.model.Response.error())
                }
            }
        }
    }
}

/*
 * Maps a Retrofit response with a Response<Any> payload into an ObservableSource that emits one
 * wrapper. A 2xx status reuses Retrofit's parsed body. Other statuses have their error body parsed
 * with an adapter that RateContentTypeToken obtains from the shared gson.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

object RateContentResponseMapper : (Response<com.melremex.vxstream.common.net.model.Response<Any>>) -> ObservableSource<out com.melremex.vxstream.common.net.model.Response<Any>> {

    override fun invoke(response: Response<com.melremex.vxstream.common.net.model.Response<Any>>): ObservableSource<out com.melremex.vxstream.common.net.model.Response<Any>> {
        // Because the payload type is Any, the adapter reads the payload with no fixed element
        // type.
        val typeAdapter = RateContentTypeToken().run {
            gson.getAdapter(this)
        }
        val gsonResponseBodyConverter = GsonResponseBodyConverter<com.melremex.vxstream.common.net.model.Response<Any>>(gson, typeAdapter)

        // 2xx: use the body (or a generic error) tagged with the status code; otherwise parse the error body
        val json = 200..299
        val code = response.code()
        // Example: 204 with no body emits Response.error() copied with 204, and 400 with an error
        // body emits the parsed wrapper copied with 400.
        return when (code) {
            in json -> Observable.just(
                (response.body()
                    ?: com.melremex.vxstream.common.net.model.Response.error())
                    .copy(code)
            )
            else -> {
                val body = response.errorBody()
                if (body != null) {
                    // convert is called eagerly, so its exceptions propagate from invoke.
                    Observable.just(
                        gsonResponseBodyConverter.convert(body)
                            .copy(code)
                    )
                } else {
                    // Here the generic error carries no status code.
                    Observable.just(com.melremex.vxstream.common.net.model.Response.error())
                }
            }
        }
    }
}

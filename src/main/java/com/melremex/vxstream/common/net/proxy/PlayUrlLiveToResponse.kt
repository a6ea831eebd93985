/*
 * Turns a raw Retrofit response for a live play URL into an ObservableSource emitting one app
 * Response, a shape suited to RxJava flatMap. Success bodies and parsed error bodies both get the
 * HTTP status copied into code.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.VideoLiveUrl
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object PlayUrlLiveToResponse : (retrofit2.Response<Response<VideoLiveUrl>>)
        -> ObservableSource<out Response<VideoLiveUrl>> {

    override fun invoke(response: retrofit2.Response<Response<VideoLiveUrl>>): ObservableSource<out Response<VideoLiveUrl>> {

        // A fresh converter is created per call; it is only used when the status is outside 2xx.
        val converter = GsonResponseBodyConverter<Response<VideoLiveUrl>>(
                gson, gson.getAdapter(object : TypeToken<Response<VideoLiveUrl>>() {}))

        val code = response.code()

        return when (code) {
            in 200..299 -> Observable.just((response.body() ?: Response.error()).copy(code = code))
            else -> {
                val error = response.errorBody()
                when (error) {
                    // No error body: Response.error() is emitted as is, without the status.
                    null -> Observable.just(Response.error())
                    else -> Observable.just(converter.convert(error).copy(code = code))
                }
            }
        }


    }
}

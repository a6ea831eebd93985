/*
 * Turns a Retrofit response carrying a Response wrapper of Notification items into an
 * ObservableSource emitting one wrapper. The HTTP status chooses the path. With 2xx, the body
 * already parsed by Retrofit is used. Otherwise the raw error body is read through a converter
 * built from the shared gson and NotificationsTypeToken.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.Notification
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

object NotificationsResponseMapper : (Response<com.melremex.vxstream.common.net.model.Response<List<Notification>>>) -> ObservableSource<out com.melremex.vxstream.common.net.model.Response<List<Notification>>> {

    override fun invoke(response: Response<com.melremex.vxstream.common.net.model.Response<List<Notification>>>): ObservableSource<out com.melremex.vxstream.common.net.model.Response<List<Notification>>> {
        // The token subclass carries the complete generic type, so the adapter reads the wrapper
        // together with its Notification list.
        val typeAdapter = NotificationsTypeToken().run {
            gson.getAdapter(this)
        }
        val gsonResponseBodyConverter = GsonResponseBodyConverter<com.melremex.vxstream.common.net.model.Response<List<Notification>>>(gson, typeAdapter)

        // 2xx: use the body (or a generic error) tagged with the status code; otherwise parse the error body
        val json = 200..299
        val code = response.code()
        // Example: 201 with a body emits that body copied with 201, and 401 with an error body
        // emits the parsed error copied with 401.
        return when (code) {
            in json -> Observable.just(
                (response.body()
                    ?: com.melremex.vxstream.common.net.model.Response.error())
                    .copy(code)
            )
            else -> {
                val body = response.errorBody()
                if (body != null) {
                    // A conversion failure here escapes invoke as an exception, because convert
                    // runs before just.
                    Observable.just(
                        gsonResponseBodyConverter.convert(body)
                            .copy(code)
                    )
                } else {
                    // No error body leaves the generic error without any status code.
                    Observable.just(com.melremex.vxstream.common.net.model.Response.error())
                }
            }
        }
    }
}

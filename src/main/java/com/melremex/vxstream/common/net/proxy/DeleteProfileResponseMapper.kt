/*
 * Maps a delete-profile Retrofit reply to a one-item Observable of Response<Any>, choosing the
 * success body or the Gson-parsed error body and stamping it with the HTTP status.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object DeleteProfileResponseMapper :
    (retrofit2.Response<Response<Any>>) -> ObservableSource<out Response<Any>> {
    override fun invoke(response: retrofit2.Response<Response<Any>>): ObservableSource<out Response<Any>> {
        // With Any as the payload type, Gson picks the payload's form from the JSON, so a JSON
        // object arrives as a map.
        val adapter = gson.getAdapter(DeleteProfileResponseTypeToken())
        val errorConverter = GsonResponseBodyConverter<Response<Any>>(gson, adapter)

        val code = response.code()
        return when {
            code in 200..299 -> Observable.just((response.body() ?: Response.error()).copy(code = code))
            else -> response.errorBody()?.let { Observable.just(errorConverter.convert(it).copy(code = code)) }
                    ?: Observable.just(Response.error())
        }
    }
}

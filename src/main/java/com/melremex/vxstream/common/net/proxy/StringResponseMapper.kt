/*
 * Handles any Retrofit reply typed Response<String> by emitting exactly one item: the body on 2xx,
 * or the Gson-parsed error body otherwise, each with its HTTP status as code.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object StringResponseMapper :
    (retrofit2.Response<Response<String>>) -> ObservableSource<out Response<String>> {
    override fun invoke(response: retrofit2.Response<Response<String>>): ObservableSource<out Response<String>> {
        val adapter = gson.getAdapter(StringResponseTypeToken())
        val errorConverter = GsonResponseBodyConverter<Response<String>>(gson, adapter)

        val code = response.code()
        // For example, a 401 with a JSON error body is parsed and emitted with code 401.
        return when {
            code in 200..299 -> Observable.just((response.body() ?: Response.error()).copy(code = code))
            else -> response.errorBody()?.let { Observable.just(errorConverter.convert(it).copy(code = code)) }
                    ?: Observable.just(Response.error())
        }
    }
}

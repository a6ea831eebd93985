/*
 * Wraps each delete-account Retrofit reply in a single-item Observable of Response<String>, taking
 * the success body or the Gson-parsed error body and copying in the status code.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object DeleteAccountResponseMapper :
    (retrofit2.Response<Response<String>>) -> ObservableSource<out Response<String>> {
    override fun invoke(response: retrofit2.Response<Response<String>>): ObservableSource<out Response<String>> {
        val adapter = gson.getAdapter(DeleteAccountResponseTypeToken())
        val errorConverter = GsonResponseBodyConverter<Response<String>>(gson, adapter)

        val code = response.code()
        // Only statuses 200 through 299 count as success; if an error reply has no body,
        // Response.error() is emitted without the code.
        return when {
            code in 200..299 -> Observable.just((response.body() ?: Response.error()).copy(code = code))
            else -> response.errorBody()?.let { Observable.just(errorConverter.convert(it).copy(code = code)) }
                    ?: Observable.just(Response.error())
        }
    }
}

/*
 * Turns a Retrofit response into a one-item Observable of the Response<Any> envelope and writes
 * the HTTP status into it. Successful bodies come from Retrofit's own conversion. For other
 * statuses it builds a Gson converter from the SendFireBaseIntallationIdResponseType token and
 * parses the raw error body itself.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.TypeAdapter
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.util.gson

import io.reactivex.Observable
import io.reactivex.ObservableSource

import retrofit2.Response

object SendFireBaseIntallationIdResponseMapper :
    (Response<com.melremex.vxstream.common.net.model.Response<Any>>) -> ObservableSource<com.melremex.vxstream.common.net.model.Response<Any>> {
    override fun invoke(response: Response<com.melremex.vxstream.common.net.model.Response<Any>>): ObservableSource<com.melremex.vxstream.common.net.model.Response<Any>> {
        val type = SendFireBaseIntallationIdResponseType()
        val adapter: TypeAdapter<com.melremex.vxstream.common.net.model.Response<Any>> =
            gson.getAdapter(type)
        val converter =
            GsonResponseBodyConverter<com.melremex.vxstream.common.net.model.Response<Any>>(
                gson,
                adapter
            )

        val code = response.code()

        // Non-2xx responses are read from the error body; the HTTP status is copied into the result.
        return if (code in 200..299) {
            // A 2xx reply with no body, such as a 204, falls back to Response.error(), and the
            // copy below still stamps 204 onto it.
            val body = response.body() ?: com.melremex.vxstream.common.net.model.Response.error()
            Observable.just(body.copy(code = code))
        } else {
            val errorBody = response.errorBody()
            // When there is no error body, the fallback Response.error() is emitted without the
            // status copied in.
            errorBody?.let {
                val body: com.melremex.vxstream.common.net.model.Response<Any> =
                    converter.convert(it)
                Observable.just(body.copy(code = code))
            } ?: Observable.just(com.melremex.vxstream.common.net.model.Response.error())
        }
    }


}

/*
 * Maps a Retrofit response for the push-token call to a one-item Observable of Response<Any>, with
 * the HTTP status copied into the envelope. For 2xx replies it reuses the body Retrofit already
 * decoded. For anything else it parses the error body with a converter built from
 * SendFireBasePushTokenResponseType.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.TypeAdapter
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.util.gson

import io.reactivex.Observable
import io.reactivex.ObservableSource

import retrofit2.Response

object SendFireBasePushTokenResponseMapper :
    (Response<com.melremex.vxstream.common.net.model.Response<Any>>) -> ObservableSource<com.melremex.vxstream.common.net.model.Response<Any>> {
    override fun invoke(response: Response<com.melremex.vxstream.common.net.model.Response<Any>>): ObservableSource<com.melremex.vxstream.common.net.model.Response<Any>> {
        val type = SendFireBasePushTokenResponseType()
        val adapter: TypeAdapter<com.melremex.vxstream.common.net.model.Response<Any>> =
            gson.getAdapter(type)
        val converter = GsonResponseBodyConverter<com.melremex.vxstream.common.net.model.Response<Any>>(
            gson,
            adapter
        )


        val code = response.code()

        // Non-2xx responses are read from the error body; the HTTP status is copied into the result.
        return if (code in 200..299) {
            // For example, a 204 with a null body becomes Response.error() carrying code 204.
            val body = response.body() ?: com.melremex.vxstream.common.net.model.Response.error()
            Observable.just(body.copy(code = code))
        } else {
            val errorBody = response.errorBody()
            // With errorBody null, the elvis fallback emits Response.error() without setting the
            // code.
            errorBody?.let {
                val body: com.melremex.vxstream.common.net.model.Response<Any> =
                    converter.convert(it)
                Observable.just(body.copy(code = code))
            } ?: Observable.just(com.melremex.vxstream.common.net.model.Response.error())
        }
    }


}

/*
 * Maps the sign-in call's Retrofit response to a one-item Observable of Response<Token>, with the
 * HTTP status written into the envelope's code. On 2xx it takes Retrofit's decoded body. Otherwise
 * it decodes the error body with a Gson converter built from SignInResponseType.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.TypeAdapter
import com.melremex.vxstream.common.model.entity.Token
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.util.gson

import io.reactivex.Observable
import io.reactivex.ObservableSource

import retrofit2.Response

object SignInResponseMapper :
    (Response<com.melremex.vxstream.common.net.model.Response<Token>>) -> ObservableSource<com.melremex.vxstream.common.net.model.Response<Token>> {
    override fun invoke(response: Response<com.melremex.vxstream.common.net.model.Response<Token>>): ObservableSource<com.melremex.vxstream.common.net.model.Response<Token>> {
        val type = SignInResponseType()
        val adapter: TypeAdapter<com.melremex.vxstream.common.net.model.Response<Token>> = gson.getAdapter(type)
        val converter = GsonResponseBodyConverter<com.melremex.vxstream.common.net.model.Response<Token>>(
            gson, adapter)

        val code = response.code()

        // Non-2xx responses are read from the error body; the HTTP status is copied into the result.
        return if (code in 200..299) {
            // An empty 2xx body, such as on a 204, becomes Response.error() that still carries
            // code 204.
            val body = response.body() ?: com.melremex.vxstream.common.net.model.Response.error()
            Observable.just(body.copy(code = code))
        } else {
            val errorBody = response.errorBody()
            // If errorBody is null, the fallback Response.error() is emitted without the status
            // copied in.
            errorBody?.let {
                // A parse failure of the error JSON is not caught here.
                val body: com.melremex.vxstream.common.net.model.Response<Token> = converter.convert(it)
                Observable.just(body.copy(code = code))
            } ?: Observable.just(com.melremex.vxstream.common.net.model.Response.error())
        }
    }


}

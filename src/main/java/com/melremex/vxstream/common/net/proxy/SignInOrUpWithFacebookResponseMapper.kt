/*
 * Converts a Retrofit response from the Facebook sign-in-or-up call into a one-item Observable of
 * Response<Token>, and sets the envelope's code to the HTTP status. A 2xx reply uses Retrofit's
 * decoded body. Any other status has its error body parsed with Gson, through the adapter that
 * SignInOrUpWithFacebookResponseType selects.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.TypeAdapter
import com.melremex.vxstream.common.model.entity.Token
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.util.gson

import io.reactivex.Observable
import io.reactivex.ObservableSource

import retrofit2.Response

object SignInOrUpWithFacebookResponseMapper :
    (Response<com.melremex.vxstream.common.net.model.Response<Token>>) -> ObservableSource<com.melremex.vxstream.common.net.model.Response<Token>> {
    override fun invoke(response: Response<com.melremex.vxstream.common.net.model.Response<Token>>): ObservableSource<com.melremex.vxstream.common.net.model.Response<Token>> {
        val type = SignInOrUpWithFacebookResponseType()
        val adapter: TypeAdapter<com.melremex.vxstream.common.net.model.Response<Token>> = gson.getAdapter(type)
        val converter = GsonResponseBodyConverter<com.melremex.vxstream.common.net.model.Response<Token>>(
            gson, adapter)

        val code = response.code()

        // Non-2xx responses are read from the error body; the HTTP status is copied into the result.
        return if (code in 200..299) {
            // A 2xx reply without a body still yields a result: Response.error(), copied with the
            // real status, e.g. 204.
            val body = response.body() ?: com.melremex.vxstream.common.net.model.Response.error()
            Observable.just(body.copy(code = code))
        } else {
            val errorBody = response.errorBody()
            // A missing error body skips parsing, and the fallback below emits Response.error()
            // with no status copied.
            errorBody?.let {
                // Any exception from parsing the error JSON escapes invoke uncaught.
                val body: com.melremex.vxstream.common.net.model.Response<Token> = converter.convert(it)
                Observable.just(body.copy(code = code))
            } ?: Observable.just(com.melremex.vxstream.common.net.model.Response.error())
        }
    }


}

/*
 * Turns a Retrofit response into an Observable that emits one Response<Token>. On 2xx it takes the
 * body, and otherwise it reads the error body through a Gson converter into the same shape. The
 * HTTP status is then written onto the result.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.Token
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource

object VerificationResponseMapper
    : Function1<retrofit2.Response<Response<Token>>, ObservableSource<out Response<Token>>> {

    override fun invoke(response: retrofit2.Response<Response<Token>>): ObservableSource<out Response<Token>> {
        val typeToken = VerificationResponseTypeToken()
        val adapter = gson.getAdapter(typeToken)
        val converter = GsonResponseBodyConverter(gson, adapter)
        val code = response.code()
        // Without a body of either kind the plain error is emitted without the HTTP code
        val result = when {
            // For example, a 204 with no body still yields Response.error(), which then gets code
            // 204 below.
            code in 200..299 -> response.body() ?: Response.error()
            response.errorBody() != null -> converter.convert(response.errorBody()!!)
            else -> return Observable.just(Response.error())
        }

        return Observable.just(result.copy(code = code))

    }
}

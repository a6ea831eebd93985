/*
 * Turns each Retrofit response from the update-email call into one API Response with an untyped
 * payload, with its code field set to the HTTP status.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response as RetrofitResponse

// Wraps the HTTP result in an API response carrying the status code; error bodies are parsed with Gson.
object ViewUpdateEmailToResponse : (RetrofitResponse<Response<Any>>) -> ObservableSource<out Response<Any>> {
    override fun invoke(response: RetrofitResponse<Response<Any>>): ObservableSource<out Response<Any>> {
        // The error-body adapter comes from ViewUpdateEmailResponseType, so a failure body is
        // decoded as Response<Any>.
        val converter = GsonResponseBodyConverter(
            gson,
            gson.getAdapter(ViewUpdateEmailResponseType())
        )
        val code = response.code()
        // Example: a 201 keeps its body, or uses Response.error() when the body is null, and
        // either way gets code 201. A 400 with an error body is decoded and gets code 400.
        return when (code) {
            in 200 until 300 -> (response.body() ?: Response.error<Any>()).copy(code = code)
            else -> when (val errorBody = response.errorBody()) {
                // With no error body, Response.error() is emitted without the HTTP status copied
                // in.
                null -> Response.error<Any>()
                else -> converter.convert(errorBody).copy(code = code)
            }
        }.let { Observable.just(it) }
    }
}

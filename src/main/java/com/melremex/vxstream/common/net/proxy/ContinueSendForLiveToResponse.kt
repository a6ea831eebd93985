/*
 * Turns each Retrofit response from the live continue call into exactly one API Response, with its
 * code field set to the HTTP status. Failure statuses are therefore emitted as values in the
 * stream.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.CWDelay
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response as RetrofitResponse

// Wraps the HTTP result in an API response carrying the status code; error bodies are parsed with Gson.
object ContinueSendForLiveToResponse : (RetrofitResponse<Response<CWDelay>>) -> ObservableSource<out Response<CWDelay>> {
    override fun invoke(response: RetrofitResponse<Response<CWDelay>>): ObservableSource<out Response<CWDelay>> {
        // A new converter is built on every call; it decodes error bodies with the
        // Response<CWDelay> type token.
        val converter = GsonResponseBodyConverter(
            gson,
            gson.getAdapter(ContinueSendForLiveToResponseType())
        )
        val code = response.code()
        // Example: a 204 with no body gives Response.error() with code 204, and a 401 with an
        // error body gives the decoded body with code 401.
        return when (code) {
            in 200 until 300 -> (response.body() ?: Response.error<CWDelay>()).copy(code = code)
            else -> when (val errorBody = response.errorBody()) {
                // A non-2xx status with no error body gives Response.error(), and its code is not
                // overwritten here.
                null -> Response.error<CWDelay>()
                else -> converter.convert(errorBody).copy(code = code)

            }
        }.let { Observable.just(it) }
    }
}

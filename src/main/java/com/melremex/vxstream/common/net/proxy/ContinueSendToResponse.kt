/*
 * Turns each Retrofit response from the plain continue call into one API Response, with its code
 * field set to the HTTP status. Successful and failed statuses both reach subscribers as a single
 * emitted value.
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
object ContinueSendToResponse : (RetrofitResponse<Response<CWDelay>>) -> ObservableSource<out Response<CWDelay>> {
    override fun invoke(response: RetrofitResponse<Response<CWDelay>>): ObservableSource<out Response<CWDelay>> {
        // Built anew on every invocation; it decodes error bodies as Response<CWDelay> using the
        // shared gson instance.
        val converter = GsonResponseBodyConverter(
            gson,
            gson.getAdapter(ContinueSendToResponseType())
        )
        val code = response.code()
        // Any status from 200 to 299 counts as success. For example, a 200 with a null body is
        // replaced by Response.error(), which still gets code 200.
        return when (code) {
            in 200 until 300 -> (response.body() ?: Response.error<CWDelay>()).copy(code = code)
            else -> when (val errorBody = response.errorBody()) {
                // Without an error body there is nothing to decode, so the fallback keeps its own
                // code instead of the HTTP status.
                null -> Response.error<CWDelay>()
                else -> converter.convert(errorBody).copy(code = code)

            }
        }.let { Observable.just(it) }
    }
}

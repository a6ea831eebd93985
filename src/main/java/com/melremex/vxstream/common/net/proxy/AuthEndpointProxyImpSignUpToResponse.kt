/*
 * Stateless mapper from a Retrofit response holding a Token envelope to a single-value Observable,
 * keeping non-2xx replies in the stream as ordinary items.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Token
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response as ApiResponse
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

// Maps an HTTP response to an API response carrying the HTTP status code; error bodies are parsed with Gson.
object AuthEndpointProxyImpSignUpToResponse : (Response<ApiResponse<Token>>) -> ObservableSource<out ApiResponse<Token>> {
    override fun invoke(response: Response<ApiResponse<Token>>): ObservableSource<out ApiResponse<Token>> {
        val adapter = gson.getAdapter(object : TypeToken<ApiResponse<Token>>() {})
        val converter = GsonResponseBodyConverter(gson, adapter)
        val code = response.code()

        return when {
            // Success means 200 to 299 inclusive; an empty success body is replaced by
            // ApiResponse.error(), which still goes through copy(code), e.g. copy(201).
            code in 200..299 -> {
                Observable.just((response.body() ?: ApiResponse.error()).copy(code))
            }
            else -> {
                // The decoded error body is cast to the Token envelope; if convert throws, the
                // exception leaves invoke, and a missing error body yields a plain
                // ApiResponse.error().
                response.errorBody()?.let {
                    Observable.just((converter.convert(it) as ApiResponse<Token>).copy(code))
                } ?: Observable.just(ApiResponse.error())
            }
        }
    }
}

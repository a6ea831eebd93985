/*
 * Converts a Retrofit response with a Token envelope into an Observable emitting one envelope, so
 * callers branch on the copied status code, not on onError.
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
object AuthEndpointProxyImpTokenToResponse : (Response<ApiResponse<Token>>) -> ObservableSource<out ApiResponse<Token>> {
    override fun invoke(response: Response<ApiResponse<Token>>): ObservableSource<out ApiResponse<Token>> {
        val adapter = gson.getAdapter(object : TypeToken<ApiResponse<Token>>() {})
        val converter = GsonResponseBodyConverter(gson, adapter)
        val code = response.code()

        return when {
            // A 2xx reply uses its parsed body, or ApiResponse.error() if the body is null, and
            // copy(code) passes in the real status, e.g. 200.
            code in 200..299 -> {
                Observable.just((response.body() ?: ApiResponse.error()).copy(code))
            }
            else -> {
                // For codes like 400 or 500 the error body is parsed with the Token adapter;
                // without one, ApiResponse.error() is emitted without copy(code).
                response.errorBody()?.let {
                    Observable.just((converter.convert(it) as ApiResponse<Token>).copy(code))
                } ?: Observable.just(ApiResponse.error())
            }
        }
    }
}

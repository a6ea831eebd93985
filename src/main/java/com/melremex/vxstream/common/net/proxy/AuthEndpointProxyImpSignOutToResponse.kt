/*
 * Wraps a Retrofit response whose body is a Boolean envelope in a one-item Observable, so HTTP
 * failures arrive as values rather than stream errors.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response as ApiResponse
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

// Maps an HTTP response to an API response carrying the HTTP status code; error bodies are parsed with Gson.
object AuthEndpointProxyImpSignOutToResponse : (Response<ApiResponse<Boolean>>) -> ObservableSource<out ApiResponse<Boolean>> {
    override fun invoke(response: Response<ApiResponse<Boolean>>): ObservableSource<out ApiResponse<Boolean>> {
        val adapter = gson.getAdapter(object : TypeToken<ApiResponse<Boolean>>() {})
        val converter = GsonResponseBodyConverter(gson, adapter)
        val code = response.code()

        return when {
            // Only 2xx counts as success; a 204 with no body gives ApiResponse.error() passed
            // through copy(204), and a 302 falls to the else branch.
            code in 200..299 -> {
                Observable.just(
                    (response.body() ?: ApiResponse.error()).copy(code)
                )
            }
            else -> {
                // An error body, say on a 401, is decoded and then copied with 401; with no error
                // body, ApiResponse.error() is returned without copy(code).
                response.errorBody()?.let {
                    Observable.just((converter.convert(it) as ApiResponse<Boolean>).copy(code))
                } ?: Observable.just(ApiResponse.error())
            }
        }
    }
}

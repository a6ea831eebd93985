/*
 * Lifts a Retrofit response carrying a Boolean envelope into a single-emission Observable; it
 * keeps no fields, so the one shared object can serve every call.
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
object AuthEndpointProxyImpUpdateEmailToResponse : (Response<ApiResponse<Boolean>>) -> ObservableSource<out ApiResponse<Boolean>> {
    override fun invoke(response: Response<ApiResponse<Boolean>>): ObservableSource<out ApiResponse<Boolean>> {
        val adapter = gson.getAdapter(object : TypeToken<ApiResponse<Boolean>>() {})
        val converter = GsonResponseBodyConverter(gson, adapter)
        val code = response.code()

        return when {
            // Codes 200 through 299 take the body, falling back to ApiResponse.error() when it is
            // null, then apply copy(code) with that status.
            code in 200..299 -> {
                Observable.just((response.body() ?: ApiResponse.error()).copy(code))
            }
            else -> {
                // A 404 with a body is decoded and copied with 404; a null error body skips
                // copy(code) and emits ApiResponse.error().
                response.errorBody()?.let {
                    Observable.just((converter.convert(it) as ApiResponse<Boolean>).copy(code))
                } ?: Observable.just(ApiResponse.error())
            }
        }
    }
}

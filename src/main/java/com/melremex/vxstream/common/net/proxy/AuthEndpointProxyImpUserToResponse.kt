/*
 * Produces a one-item Observable from a Retrofit response whose body is a User envelope; the
 * object is stateless and may be invoked in any order.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response as ApiResponse
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

// Maps an HTTP response to an API response carrying the HTTP status code; error bodies are parsed with Gson.
object AuthEndpointProxyImpUserToResponse : (Response<ApiResponse<User>>) -> ObservableSource<out ApiResponse<User>> {
    override fun invoke(response: Response<ApiResponse<User>>): ObservableSource<out ApiResponse<User>> {
        val adapter = gson.getAdapter(object : TypeToken<ApiResponse<User>>() {})
        val converter = GsonResponseBodyConverter(gson, adapter)
        val code = response.code()

        return when {
            // A success body passes through copy(code); when Retrofit gives a null body,
            // ApiResponse.error() takes its place before the copy, e.g. copy(204).
            code in 200..299 -> {
                Observable.just((response.body() ?: ApiResponse.error()).copy(code))
            }
            else -> {
                // Outside 200..299 the error body is decoded by the Gson converter and copied with
                // the status; if it is null, ApiResponse.error() is emitted as is.
                response.errorBody()?.let {
                    Observable.just((converter.convert(it) as ApiResponse<User>).copy(code))
                } ?: Observable.just(ApiResponse.error())
            }
        }
    }
}

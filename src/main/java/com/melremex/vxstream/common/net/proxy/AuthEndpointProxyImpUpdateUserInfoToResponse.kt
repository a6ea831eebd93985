/*
 * Maps a Retrofit response holding a User envelope to an Observable of one envelope, turning HTTP
 * error replies into emitted items instead of stream failures.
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
object AuthEndpointProxyImpUpdateUserInfoToResponse : (Response<ApiResponse<User>>) -> ObservableSource<out ApiResponse<User>> {
    override fun invoke(response: Response<ApiResponse<User>>): ObservableSource<out ApiResponse<User>> {
        val adapter = gson.getAdapter(object : TypeToken<ApiResponse<User>>() {})
        val converter = GsonResponseBodyConverter(gson, adapter)
        val code = response.code()

        return when {
            // For any 2xx status the body, or ApiResponse.error() when the body is absent, goes
            // through copy(code), so a 200 reply is copied with 200.
            code in 200..299 -> {
                Observable.just((response.body() ?: ApiResponse.error()).copy(code))
            }
            else -> {
                // Non-2xx replies, including 3xx, decode the error body with the User adapter and
                // an unchecked cast; no error body means ApiResponse.error() without the code.
                response.errorBody()?.let {
                    Observable.just((converter.convert(it) as ApiResponse<User>).copy(code))
                } ?: Observable.just(ApiResponse.error())
            }
        }
    }
}

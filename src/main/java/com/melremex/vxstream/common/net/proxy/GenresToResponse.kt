/*
 * Adapts a Retrofit response holding genres into an Observable that emits one API wrapper tagged
 * with the HTTP code; success uses the parsed body, and failure decodes the error body through
 * Gson.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Genre
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response as ApiResponse
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

object GenresToResponse : (Response<ApiResponse<List<Genre>>>) -> ObservableSource<out ApiResponse<List<Genre>>> {

    override fun invoke(response: Response<ApiResponse<List<Genre>>>): ObservableSource<out ApiResponse<List<Genre>>> {

        // The adapter must see the full generic type, so an anonymous TypeToken is used rather
        // than a raw class.
        val typeAdapter = gson.getAdapter(object : TypeToken<ApiResponse<List<Genre>>>() {})
        val converter = GsonResponseBodyConverter(gson, typeAdapter)

        val code = response.code()
        if (code in 200..299) {
            val model = response.body()
                ?: ApiResponse.error()
            return Observable.just(model.copy(code))
        } else {
            val body = response.errorBody()
            return if (body != null) {
                Observable.just(
                    converter.convert(body)!!.copy(code)
                )
            } else {
                // Reached only for a non-2xx reply without an error body; no status is copied
                // here.
                Observable.just(ApiResponse.error())
            }
        }
    }
}

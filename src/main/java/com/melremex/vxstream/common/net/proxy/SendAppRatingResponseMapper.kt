/*
 * Turns an app-rating submission response into a single-item Observable of a ResponseModel<Any>
 * stamped with the HTTP status. A 2xx status reuses the parsed body. Any other status is parsed
 * from the error body through SendAppRatingTypeToken.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response as ResponseModel
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

object SendAppRatingResponseMapper:
    (Response<ResponseModel<Any>>) -> ObservableSource<out ResponseModel<Any>> {

    override fun invoke(response: Response<ResponseModel<Any>>): ObservableSource<out ResponseModel<Any>> {
        // The adapter and converter are rebuilt on every call, and the token's type must match the
        // emitted model type.
        val adapter  = gson.getAdapter(SendAppRatingTypeToken())
        val converter = GsonResponseBodyConverter(gson, adapter)
        val code = response.code()

        if (code in 200..299) {
            return Observable.just(
                (response.body() ?: ResponseModel.error()).copy(code = code)
            )
        }

        // Non-2xx responses are parsed from the error body
        val body = response.errorBody()
        if (body != null) {
            return Observable.just(converter.convert(body).copy(code = code))
        }
        return Observable.just(ResponseModel.error())
    }

}

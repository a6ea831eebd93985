/*
 * Converts a second-version reset-password response into a single-item Observable of a
 * ResponseModel<Any> carrying the HTTP status. 2xx responses keep Retrofit's parsed body. Other
 * responses are decoded from the error body via ResetPasswordV2TypeToken.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response as ResponseModel
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

object ResetPasswordV2ResponseMapper:
    (Response<ResponseModel<Any>>) -> ObservableSource<out ResponseModel<Any>> {

    override fun invoke(response: Response<ResponseModel<Any>>): ObservableSource<out ResponseModel<Any>> {
        val adapter  = gson.getAdapter(ResetPasswordV2TypeToken())
        val converter = GsonResponseBodyConverter(gson, adapter)
        val code = response.code()

        // Only 200 through 299 count as success. A redirect such as 302 is treated like an error
        // and read from the error body.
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

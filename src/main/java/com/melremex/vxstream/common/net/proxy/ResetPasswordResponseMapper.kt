/*
 * Wraps a reset-password Retrofit response in a single-item Observable of a Token response model
 * stamped with the HTTP status. Success statuses take Retrofit's parsed body. Failures are decoded
 * from the error body using a Gson adapter obtained from ResetPasswordTypeToken.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.Token
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response as ResponseModel
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

object ResetPasswordResponseMapper:
    (Response<ResponseModel<Token>>) -> ObservableSource<out ResponseModel<Token>> {

    override fun invoke(response: Response<ResponseModel<Token>>): ObservableSource<out ResponseModel<Token>> {
        val adapter  = gson.getAdapter(ResetPasswordTypeToken())
        val converter = GsonResponseBodyConverter(gson, adapter)
        val code = response.code()

        if (code in 200..299) {
            return Observable.just(
                (response.body() ?: ResponseModel.error()).copy(code = code)
            )
        }

        // Non-2xx responses are parsed from the error body
        val body = response.errorBody()
        // For example, a 401 with a JSON error body becomes the parsed model with code set to 401,
        // so callers can branch on the status.
        if (body != null) {
            return Observable.just(converter.convert(body).copy(code = code))
        }
        return Observable.just(ResponseModel.error())
    }

}

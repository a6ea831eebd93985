/*
 * Maps a send-again response to a single-item Observable of a Boolean response model marked with
 * the HTTP status. 2xx statuses use the parsed body. Other statuses parse the error body with a
 * converter built on SendAgainTypeToken.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response as ResponseModel
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

object SendAgainResponseMapper:
    (Response<ResponseModel<Boolean>>) -> ObservableSource<out ResponseModel<Boolean>> {

    override fun invoke(response: Response<ResponseModel<Boolean>>): ObservableSource<out ResponseModel<Boolean>> {
        val adapter  = gson.getAdapter(SendAgainTypeToken())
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
        // Used only when the status is outside 2xx and there is no error body to decode.
        return Observable.just(ResponseModel.error())
    }

}

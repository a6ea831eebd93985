/*
 * Maps a Retrofit forgot password v2 response to a one-item Observable of Response<Boolean>, with
 * the HTTP status set in its code field. A 2xx body is kept. A failure's error body is parsed with
 * a Gson adapter from ForgotPasswordV2ResponseType.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import okhttp3.ResponseBody
import retrofit2.Response as RetrofitResponse

/**
 * The response mapper for the forgot password v2 api method contract.
 *
 */
internal object ForgotPasswordV2ResponseMapper : Function1<RetrofitResponse<Response<Boolean>>, io.reactivex.ObservableSource<Response<Boolean>>> {

    override fun invoke(response: RetrofitResponse<Response<Boolean>>): ObservableSource<Response<Boolean>> {

        val typeTokenAdapter = gson.getAdapter(ForgotPasswordV2ResponseType())
        val conv = GsonResponseBodyConverter<Response<Boolean>>(gson, typeTokenAdapter)
        val code = response.code()

        // A 200 whose body is null yields Response.error() carrying code 200.
        return if (code in 200..299) {
            Observable.just((response.body() ?: Response.error()).copy(code = code))
        } else {
            val tempBody: ResponseBody? = response.errorBody()
            if (tempBody != null) {
                // A 500 error body is read through conv and given code 500. If there is no error
                // body, Response.error() is emitted unchanged.
                Observable.just((conv.convert(tempBody) as Response<Boolean>).copy(code = code))
            } else {
                Observable.just(Response.error())
            }
        }
    }
}

/*
 * Maps a Retrofit forgot password response to a one-item Observable of Response<String>, with the
 * HTTP status copied into its code field. A successful body passes through. An error body is
 * decoded with a Gson adapter from ForgotPasswordResponseType.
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
 * The response mapper for the forgot password api method contract.
 *
 */
internal object ForgotPasswordResponseMapper : Function1<RetrofitResponse<Response<String>>, io.reactivex.ObservableSource<Response<String>>> {

    override fun invoke(response: RetrofitResponse<Response<String>>): ObservableSource<Response<String>> {

        val typeTokenAdapter = gson.getAdapter(ForgotPasswordResponseType())
        val conv = GsonResponseBodyConverter<Response<String>>(gson, typeTokenAdapter)
        val code = response.code()

        // A 200 keeps its body, or Response.error() in place of null, and copies in code 200.
        return if (code in 200..299) {
            Observable.just((response.body() ?: Response.error()).copy(code = code))
        } else {
            val tempBody: ResponseBody? = response.errorBody()
            if (tempBody != null) {
                // A 404 error body is parsed via conv and marked 404. With no error body,
                // Response.error() is emitted without a status.
                Observable.just((conv.convert(tempBody) as Response<String>).copy(code = code))
            } else {
                Observable.just(Response.error())
            }
        }
    }
}

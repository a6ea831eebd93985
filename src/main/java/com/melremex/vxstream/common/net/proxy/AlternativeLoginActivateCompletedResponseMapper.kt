/*
 * Maps a Retrofit response from the completed alternative login activation call to a one-item
 * Observable of Response<Token>, with the HTTP status copied into its code field. A successful
 * body passes through as is. An error body is parsed by a Gson adapter built from
 * AlternativeLoginActivateCompletedResponseType.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.Token
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import okhttp3.ResponseBody
import retrofit2.Response as RetrofitResponse

/**
 * The response mapper for the alternative login activate completed api method contract.
 *
 */
internal object AlternativeLoginActivateCompletedResponseMapper : Function1<RetrofitResponse<Response<Token>>, io.reactivex.ObservableSource<Response<Token>>> {

    override fun invoke(response: RetrofitResponse<Response<Token>>): ObservableSource<Response<Token>> {

        val typeTokenAdapter = gson.getAdapter(AlternativeLoginActivateCompletedResponseType())
        val conv = GsonResponseBodyConverter<Response<Token>>(gson, typeTokenAdapter)
        val code = response.code()

        // Any status from 200 to 299 counts as success, so a 204 with no body emits
        // Response.error() with code 204.
        return if (code in 200..299) {
            Observable.just((response.body() ?: Response.error()).copy(code = code))
        } else {
            val tempBody: ResponseBody? = response.errorBody()
            if (tempBody != null) {
                // For a 401 with an error body, the JSON is read through conv and code 401 is
                // copied in. With no error body, Response.error() is emitted without a copied
                // code.
                Observable.just((conv.convert(tempBody) as Response<Token>).copy(code = code))
            } else {
                Observable.just(Response.error())
            }
        }
    }
}

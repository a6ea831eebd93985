/*
 * Maps a Retrofit response from the alternative login activate call to a one-item Observable of
 * Response<AlternativeLoginActivateEntity>, with the HTTP status stored in its code field. A
 * successful body passes through. A failed call's error body is parsed with a Gson adapter from
 * AlternativeLoginActivateResponseType.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.AlternativeLoginActivateEntity
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import okhttp3.ResponseBody
import retrofit2.Response as RetrofitResponse

/**
 * The response mapper for the alternative login activate api method contract.
 *
 */
internal object AlternativeLoginActivateResponseMapper : Function1<RetrofitResponse<Response<AlternativeLoginActivateEntity>>, io.reactivex.ObservableSource<Response<AlternativeLoginActivateEntity>>> {

    override fun invoke(response: RetrofitResponse<Response<AlternativeLoginActivateEntity>>): ObservableSource<Response<AlternativeLoginActivateEntity>> {

        // The adapter and converter are built again on each call, but only the non-2xx branch with
        // an error body uses conv.
        val typeTokenAdapter = gson.getAdapter(AlternativeLoginActivateResponseType())
        val conv = GsonResponseBodyConverter<Response<AlternativeLoginActivateEntity>>(gson, typeTokenAdapter)
        val code = response.code()

        // A 200 with a null body falls back to Response.error(), then gets code 200 copied in.
        return if (code in 200..299) {
            Observable.just((response.body() ?: Response.error()).copy(code = code))
        } else {
            val tempBody: ResponseBody? = response.errorBody()
            if (tempBody != null) {
                // A 400 error body is converted to the entity wrapper and stamped with code 400.
                Observable.just((conv.convert(tempBody) as Response<AlternativeLoginActivateEntity>).copy(code = code))
            } else {
                Observable.just(Response.error())
            }
        }
    }
}

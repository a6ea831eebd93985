/*
 * Converts a Retrofit reply for one channel looked up by code into an Observable that emits the
 * API wrapper with the HTTP status copied in, reading error replies through a Gson converter.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.ChannelEntity
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response as ApiResponse
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

object ChannelByCodeToResponse : (Response<ApiResponse<ChannelEntity>>) -> ObservableSource<out ApiResponse<ChannelEntity>> {

    override fun invoke(response: Response<ApiResponse<ChannelEntity>>): ObservableSource<out ApiResponse<ChannelEntity>> {

        val typeAdapter = gson.getAdapter(object : TypeToken<ApiResponse<ChannelEntity>>() {})
        val converter = GsonResponseBodyConverter(gson, typeAdapter)

        val code = response.code()
        // Codes 200 to 299 match Retrofit's success range; a missing body there falls back to
        // ApiResponse.error().
        if (code in 200..299) {
            val model = response.body()
                ?: ApiResponse.error()
            return Observable.just(model.copy(code))
        } else {
            // If convert yields null, the !! throws; with no error body, the fallback gets no
            // status.
            val body = response.errorBody()
            return if (body != null) {
                Observable.just(
                    converter.convert(body)!!.copy(code)
                )
            } else {
                Observable.just(ApiResponse.error())
            }
        }
    }
}

/*
 * Turns a Retrofit response with the favorite channel list into an Observable of exactly one API
 * wrapper whose status is the HTTP code, decoding error bodies with the shared Gson instance.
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

object FavoriteChannelsToResponse : (Response<ApiResponse<List<ChannelEntity>>>) -> ObservableSource<out ApiResponse<List<ChannelEntity>>> {

    override fun invoke(response: Response<ApiResponse<List<ChannelEntity>>>): ObservableSource<out ApiResponse<List<ChannelEntity>>> {

        val typeAdapter = gson.getAdapter(object : TypeToken<ApiResponse<List<ChannelEntity>>>() {})
        val converter = GsonResponseBodyConverter(gson, typeAdapter)

        val code = response.code()
        // Example: a 200 with a parsed body emits body.copy(200); a 200 with no body emits
        // ApiResponse.error().copy(200).
        if (code in 200..299) {
            val model = response.body()
                ?: ApiResponse.error()
            return Observable.just(model.copy(code))
        } else {
            val body = response.errorBody()
            // Example: a 404 with a JSON error body emits the decoded wrapper copied with 404.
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

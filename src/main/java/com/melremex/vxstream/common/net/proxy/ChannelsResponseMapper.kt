/*
 * Converts a Retrofit response for the channel list into a single-item Observable of the API
 * wrapper around List<ChannelEntity>. A 2xx status keeps the parsed body. Other statuses decode
 * the error body through a Gson converter typed by ChannelsResponseTypeToken.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.ChannelEntity
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response as ApiResponse
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

object ChannelsResponseMapper : Function1<Response<ApiResponse<List<ChannelEntity>>>, ObservableSource<out ApiResponse<List<ChannelEntity>>>> {

    override fun invoke(response: Response<ApiResponse<List<ChannelEntity>>>): ObservableSource<out ApiResponse<List<ChannelEntity>>> {
        val tokenType = ChannelsResponseTypeToken()
        val typeAdapter = gson.getAdapter(tokenType)
        val converter = GsonResponseBodyConverter<ApiResponse<List<ChannelEntity>>>(gson, typeAdapter)
        // The status drives both the branch and the copy. A 200 with no body becomes
        // ApiResponse.error() copied with 200. A 500 with an error body is decoded and copied with
        // 500. A missing error body yields ApiResponse.error() with no code applied.
        val code = response.code()

        // Non-2xx responses are parsed from the error body
        return if (code in 200..299)
            Observable.just((response.body() ?: ApiResponse.error()).copy(code))
        else
            response.errorBody()
                ?.let { Observable.just(converter.convert(it).copy(code)) }
                ?: Observable.just(ApiResponse.error())
    }
}

/*
 * Converts a Retrofit response for the channels-by-code call into a single-item Observable of the
 * API wrapper around CategoryChannelEntity. A 2xx status keeps the parsed body. Any other status
 * decodes the raw error body with a Gson converter built from ChannelsByCodeResponseTypeToken, so
 * error payloads arrive in the same wrapper shape.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.CategoryChannelEntity
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response as ApiResponse
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

object ChannelsByCodeResponseMapper : Function1<Response<ApiResponse<CategoryChannelEntity>>, ObservableSource<out ApiResponse<CategoryChannelEntity>>> {

    override fun invoke(response: Response<ApiResponse<CategoryChannelEntity>>): ObservableSource<out ApiResponse<CategoryChannelEntity>> {
        // The adapter and converter are built on every call, before the status check, but only the
        // non-2xx branch uses them.
        val tokenType = ChannelsByCodeResponseTypeToken()
        val typeAdapter = gson.getAdapter(tokenType)
        val converter = GsonResponseBodyConverter<ApiResponse<CategoryChannelEntity>>(gson, typeAdapter)
        // For example, 204 with a null body becomes ApiResponse.error() copied with 204. A 404
        // with an error body is decoded and copied with 404. A 404 with no error body yields
        // ApiResponse.error() without the code applied.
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

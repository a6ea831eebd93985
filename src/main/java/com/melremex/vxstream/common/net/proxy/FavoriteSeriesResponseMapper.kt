/*
 * Converts a favorite-series response into a single-item Observable of the API wrapper around
 * List<Series>. A 2xx status keeps the parsed body. Other statuses decode the error body with a
 * Gson converter typed by FavoriteSeriesResponseTypeToken.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response as ApiResponse
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

object FavoriteSeriesResponseMapper : Function1<Response<ApiResponse<List<Series>>>, ObservableSource<out ApiResponse<List<Series>>>> {

    override fun invoke(response: Response<ApiResponse<List<Series>>>): ObservableSource<out ApiResponse<List<Series>>> {
        val tokenType = FavoriteSeriesResponseTypeToken()
        val typeAdapter = gson.getAdapter(tokenType)
        val converter = GsonResponseBodyConverter<ApiResponse<List<Series>>>(gson, typeAdapter)
        // A null 2xx body falls back to ApiResponse.error() before the copy. For example, a 401
        // error body is decoded and then copied with 401. Without an error body,
        // ApiResponse.error() is returned uncopied.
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

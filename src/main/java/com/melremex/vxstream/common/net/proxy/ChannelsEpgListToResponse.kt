/*
 * Wraps a Retrofit response carrying a list of channel EPG entities into a single-value
 * Observable, copying the HTTP status onto the API wrapper, whether it came from the success body
 * or from an error body decoded by Gson.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.TvChannelEpgEntity
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response as ApiResponse
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

object ChannelsEpgListToResponse : (Response<ApiResponse<List<TvChannelEpgEntity>>>) -> ObservableSource<out ApiResponse<List<TvChannelEpgEntity>>> {

    override fun invoke(response: Response<ApiResponse<List<TvChannelEpgEntity>>>): ObservableSource<out ApiResponse<List<TvChannelEpgEntity>>> {

        // Built on every call; the TypeToken subclass keeps the nested List type for the adapter.
        val typeAdapter = gson.getAdapter(object : TypeToken<ApiResponse<List<TvChannelEpgEntity>>>() {})
        val converter = GsonResponseBodyConverter(gson, typeAdapter)

        val code = response.code()
        if (code in 200..299) {
            val model = response.body()
                ?: ApiResponse.error()
            return Observable.just(model.copy(code))
        } else {
            // Non-2xx path: a null conversion throws, and a missing body yields an error with no
            // status copied in.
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

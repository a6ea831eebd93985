/*
 * Converts the Retrofit reply to removing a favorite video into a one-item Observable of
 * Response<Boolean> stamped with the HTTP status code.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response as RetrofitResponse

internal object RemoveFavoriteVideoResponseMapper : (RetrofitResponse<Response<Boolean>>) -> ObservableSource<out Response<Boolean>> {

    override fun invoke(response: RetrofitResponse<Response<Boolean>>): ObservableSource<out Response<Boolean>> {
        // Used only when the code falls outside 200..299 and Gson must read the error body.
        val gsonResponseBodyConverter = GsonResponseBodyConverter<Response<Boolean>>(
                gson,
                gson.getAdapter(RemoveFavoriteVideoResponseType())
        )
        // A missing success body becomes Response.error() copied with the code, while a missing
        // error body gives Response.error() with no code copied in.
        return when (response.code()) {
            in 200..299 -> Observable.just((response.body() ?: Response.error()).copy(response.code()))
            else -> response.errorBody()?.let {
                Observable.just(gsonResponseBodyConverter.convert(it).copy(response.code()))
            } ?: Observable.just(Response.error())
        }
    }

}

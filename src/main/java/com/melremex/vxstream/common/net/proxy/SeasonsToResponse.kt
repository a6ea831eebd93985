/*
 * Maps a Retrofit reply holding a season list to a one-item Observable of the app's Response,
 * handling success and HTTP errors in the same shape.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.Season
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource

object SeasonsToResponse :
    (retrofit2.Response<Response<List<Season>>>) -> ObservableSource<Response<List<Season>>> {
    override fun invoke(response: retrofit2.Response<Response<List<Season>>>): ObservableSource<Response<List<Season>>> {

        // The adapter type comes from SeasonsToResponseType so Gson sees the full generic type.
        val gsonResponseBodyConverter = GsonResponseBodyConverter<Response<List<Season>>>(
            gson,
            gson.getAdapter(SeasonsToResponseType())
        )

        val responseCode = response.code()

        return when (response.isSuccessful) {
            // A missing success body is replaced by Response.error(), and both outcomes get the
            // status code copied in.
            true -> Observable.just((response.body() ?: Response.error()).copy(responseCode))
            // For a non-2xx reply the error body is parsed; if there is no body, Response.error()
            // is emitted without the code.
            false -> response.errorBody()
                ?.let {
                    Observable.just(
                        gsonResponseBodyConverter.convert(it)
                            .copy(responseCode)
                    )
                } ?: Observable.just(Response.error())
        }
    }
}

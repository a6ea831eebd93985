/*
 * Converts a file-download response into a single-item Observable of an API wrapper whose payload
 * type is Any. 2xx bodies pass through with the status copied in. Other statuses decode the error
 * body with a converter typed by DownloadFileResponseTypeToken.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response as ApiResponse
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

object DownloadFileResponseMapper : Function1<Response<ApiResponse<Any>>, ObservableSource<out ApiResponse<Any>>> {

    override fun invoke(response: Response<ApiResponse<Any>>): ObservableSource<out ApiResponse<Any>> {
        val tokenType = DownloadFileResponseTypeToken()
        val typeAdapter = gson.getAdapter(tokenType)
        val converter = GsonResponseBodyConverter<ApiResponse<Any>>(gson, typeAdapter)
        // With an Any payload, Gson fills the data from the JSON's own shape rather than a fixed
        // class. Non-2xx without an error body gets ApiResponse.error() and no code.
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

/*
 * Maps a Retrofit response for active devices to a one-item Observable of the API wrapper,
 * carrying the HTTP status; success bodies pass through and error bodies are parsed with Gson.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.ActiveDevices
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response as ApiResponse
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

object ActiveDevicesToResponse : (Response<ApiResponse<ActiveDevices>>) -> ObservableSource<out ApiResponse<ActiveDevices>> {

    override fun invoke(response: Response<ApiResponse<ActiveDevices>>): ObservableSource<out ApiResponse<ActiveDevices>> {

        // The anonymous TypeToken keeps the generic argument for Gson; the converter is used only
        // for non-2xx replies.
        val typeAdapter = gson.getAdapter(object : TypeToken<ApiResponse<ActiveDevices>>() {})
        val converter = GsonResponseBodyConverter(gson, typeAdapter)

        val code = response.code()
        if (code in 200..299) {
            // An empty success body, such as a 204, becomes ApiResponse.error() before the code is
            // copied in.
            val model = response.body()
                ?: ApiResponse.error()
            return Observable.just(model.copy(code))
        } else {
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

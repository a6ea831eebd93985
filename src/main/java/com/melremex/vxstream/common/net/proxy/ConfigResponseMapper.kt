/*
 * Maps a Retrofit response for the configuration resource to a one-item Observable of the API
 * Response holding a ConfigResource. Statuses from 200 to 299 keep the parsed body. Other statuses
 * run the raw error body through a Gson converter typed by ConfigTypeToken.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.ConfigResource
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

/**
 * The API Response is spelled out in full here because the imported retrofit2.Response already
 * uses the simple name Response.
 */
object ConfigResponseMapper : (Response<com.melremex.vxstream.common.net.model.Response<ConfigResource>>) -> ObservableSource<out com.melremex.vxstream.common.net.model.Response<ConfigResource>> {

    override fun invoke(response: Response<com.melremex.vxstream.common.net.model.Response<ConfigResource>>)
            : ObservableSource<out com.melremex.vxstream.common.net.model.Response<ConfigResource>> {
        val typeToken = ConfigTypeToken()
        val adapter = gson.getAdapter(typeToken)
        val converter = GsonResponseBodyConverter<com.melremex.vxstream.common.net.model.Response<ConfigResource>>(gson, adapter)
        val httpCode = response.code()

        // A 2xx with a null body becomes Response.error() copied with that code. A non-2xx with an
        // error body is decoded and copied with its code, for example 401. Without an error body,
        // error() is returned unchanged.
        return if (httpCode in 200..299) {
            Observable.just((response.body() ?: com.melremex.vxstream.common.net.model.Response.error<ConfigResource>()).copy(httpCode))
        } else {
            val errorBody = response.errorBody()
            if (errorBody != null) {
                Observable.just(converter.convert(errorBody)!!.copy(httpCode))
            } else {
                Observable.just(com.melremex.vxstream.common.net.model.Response.error<ConfigResource>())
            }
        }
    }

}

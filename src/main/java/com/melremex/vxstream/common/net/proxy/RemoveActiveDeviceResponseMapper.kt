/*
 * Converts a Retrofit response wrapping ActiveDevices into an ObservableSource that emits a single
 * Response. A 2xx status keeps the body Retrofit already parsed. Any other status reads the error
 * body through a converter built from the shared gson and RemoveActiveDeviceTypeToken.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.ActiveDevices
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

object RemoveActiveDeviceResponseMapper : (Response<com.melremex.vxstream.common.net.model.Response<ActiveDevices>>) -> ObservableSource<out com.melremex.vxstream.common.net.model.Response<ActiveDevices>> {

    override fun invoke(response: Response<com.melremex.vxstream.common.net.model.Response<ActiveDevices>>): ObservableSource<out com.melremex.vxstream.common.net.model.Response<ActiveDevices>> {
        // The TypeToken subclass supplies the full Response<ActiveDevices> type, so gson can
        // return an adapter for it.
        val typeAdapter = RemoveActiveDeviceTypeToken().run {
            gson.getAdapter(this)
        }
        val gsonResponseBodyConverter = GsonResponseBodyConverter<com.melremex.vxstream.common.net.model.Response<ActiveDevices>>(gson, typeAdapter)

        // 2xx: use the body (or a generic error) tagged with the status code; otherwise parse the error body
        val json = 200..299
        val code = response.code()
        // Example: 200 with a body emits that body copied with 200, and 403 with an error body
        // emits the decoded wrapper copied with 403.
        return when (code) {
            in json -> Observable.just(
                (response.body()
                    ?: com.melremex.vxstream.common.net.model.Response.error())
                    .copy(code)
            )
            else -> {
                val body = response.errorBody()
                if (body != null) {
                    // A parse exception inside convert is thrown from invoke, since it runs before
                    // just.
                    Observable.just(
                        gsonResponseBodyConverter.convert(body)
                            .copy(code)
                    )
                } else {
                    // The generic error emitted here has no status code applied.
                    Observable.just(com.melremex.vxstream.common.net.model.Response.error())
                }
            }
        }
    }
}

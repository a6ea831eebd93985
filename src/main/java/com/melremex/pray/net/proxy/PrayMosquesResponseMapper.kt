/*
 * Turns a Retrofit response carrying a list of PrayMosques into a one-item Observable of the app's
 * Response, with the HTTP status copied into it. A 2xx status uses the body. Any other status
 * parses the error body with a Gson converter that is built on each call.
 */
package com.melremex.pray.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.PrayMosques
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response
import com.melremex.vxstream.common.net.model.Response as CommonResponse

// Maps a retrofit response to the app's response, stamping it with the HTTP code.
internal object PrayMosquesResponseMapper :
        (Response<CommonResponse<List<PrayMosques>>>) -> ObservableSource<out CommonResponse<List<PrayMosques>>> {

    override fun invoke(origin: Response<CommonResponse<List<PrayMosques>>>): ObservableSource<out CommonResponse<List<PrayMosques>>> {
        // The anonymous subclass keeps the full generic type, so Gson can pick an adapter for it.
        val typeToken = object : TypeToken<CommonResponse<List<PrayMosques>>>() {}
        val adapter = gson.getAdapter(typeToken)
        val converter = GsonResponseBodyConverter<CommonResponse<List<PrayMosques>>>(gson, adapter)

        val code = origin.code()

        // For example, a 204 with no body gives error() stamped 204, and a 404 with an error body
        // gives the parsed body stamped 404.
        return if (code in 200..299) Observable.just((origin.body() ?: CommonResponse.error<List<PrayMosques>>())
                .copy(code = code)
        )
        else when (origin.errorBody()) {
            // With no error body the default error response is returned, and the HTTP code is not
            // copied into it.
            null -> Observable.just(CommonResponse.error<List<PrayMosques>>())
            // The error body is parsed into the same response shape
            else -> Observable.just(converter.convert(origin.errorBody()!!)
                    .copy(code = code)
            )
        }
    }
}

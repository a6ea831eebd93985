/*
 * Converts a Retrofit response into a one-item Observable of Response<Boolean>, picking by HTTP
 * status between the success body, the parsed error body and a default error.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource

object AddFavoriteVideoToResponse : (retrofit2.Response<Response<Boolean>>) -> ObservableSource<out Response<Boolean>> {

    override fun invoke(response: retrofit2.Response<Response<Boolean>>): ObservableSource<out Response<Boolean>> {
        val typeToken = AddFavoriteVideoTypeToken()
        val adapter = gson.getAdapter(typeToken)
        val converter = GsonResponseBodyConverter<Response<Boolean>>(gson, adapter)
        val code = response.code()
        return when {
            // A 2xx status is copied onto the body, or onto Response.error() when the body is
            // null.
            code in 200..299 -> {
                val body = response.body()
                Observable.just((body ?: Response.error()).copy(code = code))
            }
            response.errorBody() != null -> {
                // Outside 2xx, the raw error body goes through the Gson converter, and the status,
                // e.g. 500, is copied onto the parsed result.
                val error = converter.convert(response.errorBody()!!)!!.copy(code = code)
                Observable.just(error)
            }
            else -> Observable.just(Response.error())
        }
    }

}

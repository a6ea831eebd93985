/*
 * Maps a Retrofit response to a one-item Observable of Response<Breakdown>, choosing by HTTP
 * status among the success body, the parsed error body and a default error.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.Breakdown
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource

object BreakdownToResponse : (retrofit2.Response<Response<Breakdown>>) -> ObservableSource<out Response<Breakdown>> {

    override fun invoke(response: retrofit2.Response<Response<Breakdown>>): ObservableSource<out Response<Breakdown>> {
        val typeToken = BreakdownTypeToken()
        val adapter = gson.getAdapter(typeToken)
        val converter = GsonResponseBodyConverter<Response<Breakdown>>(gson, adapter)
        val code = response.code()
        return when {
            // A 2xx status, e.g. 201, is copied onto the body, or onto Response.error() when the
            // body is null.
            code in 200..299 -> {
                val body = response.body()
                Observable.just((body ?: Response.error()).copy(code = code))
            }
            response.errorBody() != null -> {
                // A non-2xx error body is decoded into Response<Breakdown> and stamped with that
                // status; a status with neither a 2xx code nor an error body yields
                // Response.error() unchanged.
                val error = converter.convert(response.errorBody()!!)!!
                    .copy(code = code)
                Observable.just(error)
            }
            else -> Observable.just(Response.error())
        }
    }

}

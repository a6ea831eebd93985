package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response as RetrofitResponse

// Wraps the HTTP result in an API response carrying the status code; error bodies are parsed with Gson.
object VideosBySeasonToResponse : (RetrofitResponse<Response<List<Episode>>>) -> ObservableSource<out Response<List<Episode>>> {
    /**
     * Builds a Gson converter for the error body on every call, including successful ones where it
     * goes unused.
     */
    override fun invoke(response: RetrofitResponse<Response<List<Episode>>>): ObservableSource<out Response<List<Episode>>> {
        val converter = GsonResponseBodyConverter(
            gson,
            gson.getAdapter(VideosBySeasonToResponseType())
        )
        val code = response.code()
        // A 2xx with no body becomes Response.error() stamped with the real code. A non-2xx with
        // no error body returns Response.error() without the HTTP code.
        return when (code) {
            in 200 until 300 -> (response.body() ?: Response.error<List<Episode>>()).copy(code = code)
            else -> when (val errorBody = response.errorBody()) {
                null -> Response.error<List<Episode>>()
                else -> converter.convert(errorBody).copy(code = code)
            }
        }.let { Observable.just(it) }
    }
}

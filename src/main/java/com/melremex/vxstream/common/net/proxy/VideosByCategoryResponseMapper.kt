/*
 * Converts a retrofit response for a list of series into an observable of one API response,
 * choosing among the decoded body, the gson-decoded error body and Response.error().
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource

// Wraps the HTTP result in an API response carrying the status code; error bodies are parsed with gson.
object VideosByCategoryResponseMapper :
        (retrofit2.Response<Response<List<Series>>>) -> ObservableSource<out Response<List<Series>>> {

    override fun invoke(response: retrofit2.Response<Response<List<Series>>>): ObservableSource<out Response<List<Series>>> {
        val typeToken = VideosByCategoryTypeToken()
        val typeAdapter = gson.getAdapter(typeToken)
        // The converter reads the error body as the same Response<List<Series>> type that the
        // success body uses.
        val converter = GsonResponseBodyConverter<Response<List<Series>>>(gson, typeAdapter)

        val code = response.code()
        // For example, 500 falls outside the range, so its error body is decoded and stamped with
        // 500.
        val success = code in 200..299

        return if (success) Observable.just((response.body() ?: Response.error()).copy(code = code))
        else response.errorBody()?.let { Observable.just(converter.convert(it).copy(code = code)) }
        ?: Observable.just(Response.error())
    }

}

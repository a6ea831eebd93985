/*
 * Maps a Retrofit response of the countries call to a one-item Observable of the wrapped Response,
 * whatever the HTTP status: 2xx bodies pass through, other bodies are parsed by a Gson converter
 * typed by CountriesResponseTypeToken, and the status is copied into code.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.Country
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object CountriesResponseMapper :
    (retrofit2.Response<Response<List<Country>>>) -> ObservableSource<out Response<List<Country>>> {
    override fun invoke(response: retrofit2.Response<Response<List<Country>>>): ObservableSource<out Response<List<Country>>> {
        val adapter = gson.getAdapter(CountriesResponseTypeToken())
        val errorConverter = GsonResponseBodyConverter<Response<List<Country>>>(gson, adapter)

        val code = response.code()
        return when {
            // A 204 with no body gives Response.error() with code 204.
            code in 200..299 -> Observable.just((response.body() ?: Response.error()).copy(code = code))
            else -> response.errorBody()?.let { Observable.just(errorConverter.convert(it).copy(code = code)) }
                    ?: Observable.just(Response.error())
        }
    }
}

/*
 * Turns a Retrofit response carrying a Response<PrayEntity> into a one-item ObservableSource, as
 * an RxJava step such as flatMap expects. A status in 200..299 keeps the parsed body; any other
 * status parses the error body with Gson as the same type, and the HTTP status is written into the
 * result's code.
 */
package com.melremex.pray.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.pray.model.entity.PrayEntity
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource

object PrayTimesResponseMapper :
    (retrofit2.Response<Response<PrayEntity>>) -> ObservableSource<Response<PrayEntity>> {
    override fun invoke(originalResponse: retrofit2.Response<Response<PrayEntity>>): ObservableSource<Response<PrayEntity>> {
        // The anonymous TypeToken subclass lets Gson keep the generic PrayEntity argument when it
        // parses the error body.
        val adapter = gson.getAdapter(object : TypeToken<Response<PrayEntity>>() {})
        val converter =
            GsonResponseBodyConverter<Response<PrayEntity>>(gson, adapter)

        val code = originalResponse.code()

        // The range is inclusive, so a 204 with no body yields Response.error() stamped with code
        // 204.
        return if (code in 200..299){
            val response =  (originalResponse.body() ?: Response.error()).copy(code = code)
            Observable.just(response)
        }else {
            val errorBody = originalResponse.errorBody()
            if (errorBody != null) {
                // The !! throws if the converter returns null; a parsed error such as a 404 keeps
                // code 404.
                Observable.just(converter.convert(errorBody)!!.copy(code = code))
            } else {
                // With no error body the HTTP code is not copied in.
                Observable.just(Response.error())
            }
        }
    }
}

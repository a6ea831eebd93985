/*
 * Turns each create-profile Retrofit reply into one emitted Response<Profile> that carries the
 * HTTP status in code, reading the body on success and the Gson-parsed error body otherwise.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object CreateProfileResponseMapper :
    (retrofit2.Response<Response<Profile>>) -> ObservableSource<out Response<Profile>> {
    override fun invoke(response: retrofit2.Response<Response<Profile>>): ObservableSource<out Response<Profile>> {
        // The adapter and converter are rebuilt on every invoke from the imported gson, so this
        // object holds no state between calls.
        val adapter = gson.getAdapter(CreateProfileResponseTypeToken())
        val errorConverter = GsonResponseBodyConverter<Response<Profile>>(gson, adapter)

        val code = response.code()
        return when {
            code in 200..299 -> Observable.just((response.body() ?: Response.error()).copy(code = code))
            else -> response.errorBody()?.let { Observable.just(errorConverter.convert(it).copy(code = code)) }
                    ?: Observable.just(Response.error())
        }
    }
}

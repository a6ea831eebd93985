/*
 * Maps a Retrofit reply for the prayer-method list to a one-item Observable of the Response
 * wrapper, with its code set to the HTTP status. Non-2xx error bodies are parsed with a Gson
 * adapter built from PrayMethodsTypeToken.
 */
package com.melremex.pray.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.pray.model.entity.PrayMethodEntity
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable

class PrayMethodsTypeToken : TypeToken<Response<List<PrayMethodEntity>>>()
val PrayMethodsResponseMapper =
        { response: retrofit2.Response<Response<List<PrayMethodEntity>>> ->
            val typeToken = PrayMethodsTypeToken()
            val converter = GsonResponseBodyConverter<Response<List<PrayMethodEntity>>>(
                    gson, gson.getAdapter(typeToken))

            val code = response.code()
            if (code in 200..299) {
                // A 2xx reply with a null body falls back to Response.error() but keeps the
                // status.
                Observable.just((response.body() ?: Response.error()).copy(code = code))
            } else {
                response.errorBody()
                        ?.let { Observable.just(converter.convert(it).copy(code = code)) }
                        ?: Observable.just(Response.error())
            }
        }

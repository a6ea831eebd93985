/*
 * Maps a Retrofit reply for multiple prayer times to a one-item Observable of the app's Response
 * wrapper, with its code field set to the HTTP status. Error bodies are decoded through a Gson
 * adapter built from the token class below.
 */
package com.melremex.pray.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.pray.model.entity.MultiplePrayEntity
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable

class MultiplePrayTimesTypeToken : TypeToken<Response<MultiplePrayEntity>>()
val MultiplePrayTimesResponseMapper =
        { response: retrofit2.Response<Response<MultiplePrayEntity>> ->
            val typeToken = MultiplePrayTimesTypeToken()
            val converter = GsonResponseBodyConverter<Response<MultiplePrayEntity>>(
                    gson, gson.getAdapter(typeToken))

            val code = response.code()
            if (code in 200..299) {
                // A 2xx reply with a null body, such as a 204, becomes Response.error() but still
                // keeps the real status.
                Observable.just((response.body() ?: Response.error()).copy(code = code))
            } else {
                // Without an error body, the status is not copied into the Response.error()
                // result.
                response.errorBody()
                        ?.let { Observable.just(converter.convert(it).copy(code = code)) }
                        ?: Observable.just(Response.error())
            }
        }

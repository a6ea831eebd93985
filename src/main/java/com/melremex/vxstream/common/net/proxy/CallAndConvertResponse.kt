/*
 * Runs a suspending Retrofit call and returns a Response carrying the HTTP status code. Replies in
 * 200..299 use the parsed body. Other replies are read again from the error body through Gson, and
 * Response.error() is the fallback.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.TypeAdapter
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import retrofit2.Response as RetrofitResponse

internal suspend fun <T : Any> callAndConvertResponse(callFunction: suspend () -> RetrofitResponse<Response<T>>): Response<T> {
    val response = callFunction()
    val gsonResponseBodyConverter = GsonResponseBodyConverter<Response<T>>(gson, gson.getAdapter(CallAndConvertResponseType()) as TypeAdapter<Response<T>>)
    return when (response.code()) {
        in 200..299 -> (response.body() ?: Response.error<T>()).copy(response.code())
        else -> response.errorBody()?.let {
            // Error bodies are parsed with the Response<Any> adapter cast to Response<T>.
            gsonResponseBodyConverter.convert(it).copy(response.code())
        } ?: Response.error()
    }
}

/*
 * Suspending counterpart of PrayTimesResponseMapper for untyped Response<Any> results: it awaits
 * the call, then keeps the body for 2xx codes or parses the error body, stamping the HTTP code in
 * both cases.
 */
package com.melremex.pray.net.proxy

import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson

/**
 * Runs the call and maps the retrofit response to a [Response], parsing the error body on failure.
 */
suspend inline fun retryCallResponse(
    callFunction: suspend () -> retrofit2.Response<Response<Any>>
): Response<Any> {
    val originalResponse =  callFunction()
    val adapter = gson.getAdapter(RetryResponseTypeToken())
    val converter =
        GsonResponseBodyConverter<Response<Any>>(gson, adapter)

    val code = originalResponse.code()

    // A 204 with no body gives Response.error() carrying code 204.
    return if (code in 200..299){
        val response =  (originalResponse.body() ?: Response.error<Any>()).copy(code = code)
        response
    }else {
        val errorBody = originalResponse.errorBody()
        if (errorBody != null) {
            // The !! throws if the converter returns null.
            converter.convert(errorBody)!!.copy(code = code)
        } else {
            // Here the HTTP code is not copied.
            Response.error<Any>()
        }
    }
}

/*
 * Network interceptor, injectable as the singleton named logging_interceptor, that forwards each
 * request through the chain unchanged and returns its response.
 */
package com.melremex.vxstream.mobile.common.net

import java.io.IOException
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

@Suppress("FunctionName")
@Named("logging_interceptor")
@Singleton
class LoggingInterceptor @Inject constructor() : Interceptor {
    /**
     * Logger that drops every message it receives.
     */
    private val proxyLogger by lazy {
        HttpLoggingInterceptor.Logger { message: String ->
            // Log messages are discarded
        }
    }
    private val proxy by lazy {
        val interceptor = HttpLoggingInterceptor(proxyLogger)
        // BODY level covers headers and bodies of requests and responses.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        interceptor
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}

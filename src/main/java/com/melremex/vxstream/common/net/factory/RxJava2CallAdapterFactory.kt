package com.melremex.vxstream.common.net.factory

import retrofit2.CallAdapter

/** The call adapter of the app's Retrofit clients: endpoints return RxJava 2 types, through the served retrofit adapter. */
object RxJava2CallAdapterFactory {

    @JvmStatic
    fun create(): CallAdapter.Factory = retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create()
}

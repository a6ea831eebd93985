/*
 * Provides Dagger singletons for the two super-app Retrofit endpoints, each created from
 * NetworkModule.retrofit with the injected OkHttpClient and Moshi.
 */
package com.melremex.vxstream.mobile.mvvm.module

import com.melremex.vxstream.common.di.module.NetworkModule
import com.melremex.vxstream.mobile.mvvm.net.SuperAppAuthEndPoint
import com.melremex.vxstream.mobile.mvvm.net.SuperAppContentEndpoint
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient

/** The super-app's endpoints, on the same API base URL (the setting NetworkModule reads) and client. */
@Module
class SuperAppNetworkModule {

    /**
     * Singleton scope means the endpoint proxy is created once for each component and then shared
     * by every consumer.
     */
    @Provides
    @Singleton
    fun provideSuperAppAuthEndPoint(client: OkHttpClient, moshi: Moshi): SuperAppAuthEndPoint =
        NetworkModule.retrofit(client, moshi).create(SuperAppAuthEndPoint::class.java)

    @Provides
    @Singleton
    fun provideSuperAppContentEndPoint(client: OkHttpClient, moshi: Moshi): SuperAppContentEndpoint =
        NetworkModule.retrofit(client, moshi).create(SuperAppContentEndpoint::class.java)
}

/*
 * Provides singleton network objects through Dagger: one OkHttpClient with a disk cache under
 * cacheDir/http, one Moshi, and a Retrofit proxy for each endpoint interface. Each endpoint gets
 * its own Retrofit from retrofit(), but all of them share the client and the parser. They
 * therefore share the cache, the authorization interceptor and the refresh-token check. The base
 * URL comes from the vxstream.api.url system property and is read each time retrofit() runs.
 */
package com.melremex.vxstream.common.di.module

import android.content.Context
import com.melremex.vxstream.common.model.entity.ForceLogin
import com.melremex.vxstream.common.net.AccountingEndpoint
import com.melremex.vxstream.common.net.AuthEndpoint
import com.melremex.vxstream.common.net.ContentEndpoint
import com.melremex.vxstream.common.net.ContinueEndpoint
import com.melremex.vxstream.common.net.HuaweiGeocodeEndpoint
import com.melremex.vxstream.common.net.MoshiDateAdapter
import com.melremex.vxstream.common.net.NotifyEndpoint
import com.melremex.vxstream.common.net.PartnerEndpoint
import com.melremex.vxstream.common.net.PuchaseEndpoint
import com.melremex.vxstream.common.net.factory.RxJava2CallAdapterFactory
import com.melremex.vxstream.common.util.Variable
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import java.util.Date
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class NetworkModule {

    /**
     * One client for every endpoint of the main API. A refused token refresh (401 on the refresh call) sets
     * [forceLogin], which Landing and the network-aware screens answer by clearing the login and going back to Landing.
     */
    @Provides
    @Singleton
    fun provideHttpFactory(
        context: Context,
        @Named("authorization_interceptor") auth: Interceptor,
        forceLogin: Variable<ForceLogin>,
        platformValue: String
    ): OkHttpClient = OkHttpClient.Builder()
        .cache(Cache(context.cacheDir.resolve("http"), CACHE_SIZE))
        .addInterceptor(auth)
        .addInterceptor { chain ->
            val request = chain.request()
            // This interceptor comes after auth, so chain.request() is the request as auth passed
            // it on. A 401 on a path ending in refresh-token sets forceLogin. A 401 on any other
            // path, or any other code on that path, leaves forceLogin alone. The response is
            // returned unchanged either way.
            chain.proceed(request).also { response ->
                if (response.code == 401 && request.url.encodedPath.endsWith(REFRESH_TOKEN_PATH)) {
                    forceLogin.value = ForceLogin(true)
                }
            }
        }
        .build()

    /** The JSON parser of every endpoint: the models' generated adapters, and dates as the API writes them. */
    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder().add(Date::class.java, MoshiDateAdapter().nullSafe()).build()

    @Provides
    @Singleton
    fun provideAuthEndpoint(client: OkHttpClient, moshi: Moshi): AuthEndpoint = create(client, moshi)

    @Provides
    @Singleton
    fun provideContentEndpoint(client: OkHttpClient, moshi: Moshi): ContentEndpoint = create(client, moshi)

    @Provides
    @Singleton
    fun provideAccountingEndpoint(client: OkHttpClient, moshi: Moshi): AccountingEndpoint = create(client, moshi)

    @Provides
    @Singleton
    fun provideContinueEndpoint(client: OkHttpClient, moshi: Moshi): ContinueEndpoint = create(client, moshi)

    @Provides
    @Singleton
    fun provideHuaweiGeocodeEndpoint(client: OkHttpClient, moshi: Moshi): HuaweiGeocodeEndpoint = create(client, moshi)

    @Provides
    @Singleton
    fun provideNotifyEndpoint(client: OkHttpClient, moshi: Moshi): NotifyEndpoint = create(client, moshi)

    @Provides
    @Singleton
    fun providePartnerEndpoint(client: OkHttpClient, moshi: Moshi): PartnerEndpoint = create(client, moshi)

    @Provides
    @Singleton
    fun providePurchaseEndpoint(client: OkHttpClient, moshi: Moshi): PuchaseEndpoint = create(client, moshi)

    /**
     * The reified T lets each provider name only its return type. Each call builds a new Retrofit
     * over the same client and Moshi.
     */
    private inline fun <reified T> create(client: OkHttpClient, moshi: Moshi): T = retrofit(client, moshi).create(T::class.java)

    companion object {
        /** The setting (a system property) that holds the base URL of the app's APIs. */
        const val BASE_URL_SETTING = "vxstream.api.url"

        /** Without the setting, the APIs are the stub backend on this machine (stubs/server). */
        const val DEFAULT_BASE_URL = "http://localhost:8089/"

        // Compared with endsWith against the encoded path, so a path such as /api/v1/refresh-token
        // matches whatever comes before the name.
        private const val REFRESH_TOKEN_PATH = "refresh-token"
        // 10 * 1024 * 1024 = 10,485,760 bytes; the L keeps the product a Long, as the Cache
        // constructor expects.
        private const val CACHE_SIZE = 10L * 1024 * 1024

        // Returns DEFAULT_BASE_URL when the property is unset. Any value must end in a slash,
        // because Retrofit.Builder.baseUrl rejects a base URL whose path does not end in '/'.
        fun baseUrl(): String = System.getProperty(BASE_URL_SETTING) ?: DEFAULT_BASE_URL

        // MoshiConverterFactory converts request and response bodies with the given Moshi, so Date
        // fields pass through MoshiDateAdapter.
        fun retrofit(client: OkHttpClient, moshi: Moshi): Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}

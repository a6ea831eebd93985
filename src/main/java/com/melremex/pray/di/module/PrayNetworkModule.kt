package com.melremex.pray.di.module

import com.squareup.moshi.Moshi
import com.melremex.pray.net.PrayEndpoint
import com.melremex.vxstream.common.di.module.NetworkModule
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class PrayNetworkModule {
    @Provides
    @Singleton
    fun providePartnerPrayEndpoint(client: OkHttpClient, moshi: Moshi) : PrayEndpoint {
        // Builds one Retrofit client for this endpoint. Moshi decodes the bodies, and the call
        // adapter lets endpoint methods return RxJava 2 types.
        return Retrofit.Builder()
                .baseUrl(NetworkModule.baseUrl().toHttpUrlOrNull() ?: throw IllegalArgumentException("could not parse url ${NetworkModule.baseUrl()}"))
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(PrayEndpoint::class.java)
    }
}

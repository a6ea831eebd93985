/*
 * Adds client headers to every request in the OkHttp chain: content type, platform, device id,
 * language, time zone, app and OS version and device model, plus the selected profile id and a
 * bearer JWT when present. Every value is read again on each call from the injected repositories
 * and Android build info. A change to the stored profile or token therefore applies to the next
 * request without rebuilding the client.
 */
package com.melremex.vxstream.common.net

import android.content.Context
import android.os.Build
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.melremex.vxstream.common.extensions.timeZone
import com.melremex.vxstream.common.lang.LanguageManager
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.EMPTY
import com.melremex.vxstream.common.util.Variable
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Named("authorization_interceptor")
@Singleton
class AuthorizationInterceptor @Inject constructor(private val context: Context,
                                                   private val preferenceRepository: PreferenceRepository,
                                                   private val languageManager: LanguageManager,
                                                   private val platformValue: String,
                                                   val activeUser: Variable<User>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val lang = languageManager.locale().language
        // A failed package lookup is only logged. The version then falls back to String.EMPTY
        // below, so the x-app-version header is still sent.
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // addHeader appends rather than replaces, so a header the caller already set, such as
        // Content-Type, is sent twice. Device id and platform each go out under two header names.
        val builder = originalRequest.newBuilder().url(originalRequest.url)
                .addHeader("Content-Type", "application/json; charset=UTF-8")
                .addHeader("platform", platformValue)
                .addHeader("deviceUniqueId", preferenceRepository.deviceId)
                .addHeader("x-device-id", preferenceRepository.deviceId)
                .addHeader("x-platform", platformValue)
                .addHeader("x-lang", lang)
                .addHeader("x-zone", timeZone())
                .addHeader("x-app-version", version ?: String.EMPTY)
                .addHeader("x-os-version", Build.VERSION.RELEASE.toString())
                .addHeader("x-device-model", Build.MODEL)

        // Added only when a profile is selected and it has an id; the value goes through toLong()
        // before being written as text.
        preferenceRepository.selectedProfile?.profileId?.let {
            builder.addHeader("x-profile-id", it.toLong().toString())
        }

        val jwtToken = preferenceRepository.jwt
        // With no stored token, the request leaves without x-authorization.
        if (jwtToken != String.EMPTY) {
            builder.addHeader("x-authorization", "Bearer $jwtToken")
        }
        // The request is built through the New Relic OkHttp3 helper instead of builder.build().
        // The next link's response is returned unchanged.
        val newRequest = OkHttp3Instrumentation.build(builder)
        return chain.proceed(newRequest)
    }


}

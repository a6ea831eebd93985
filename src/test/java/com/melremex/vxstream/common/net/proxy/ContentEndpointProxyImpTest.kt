/*
 * Tests how ContentEndpointProxyImp maps Retrofit replies to Resource values, with an OkHttp
 * interceptor answering every request locally. The interceptor logs each encoded path to calls. It
 * then hands the answer lambda the request and how many times that path has been seen, so n == 1
 * marks a first attempt. Each test calls addFavoriteChannel("7") and blocks for the first Resource
 * emitted. The cases are success, error body, a 401 answered by a token refresh and retry, and an
 * IOException answered by a retry.
 */
package com.melremex.vxstream.common.net.proxy

import android.content.Context
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.net.AuthEndpoint
import com.melremex.vxstream.common.net.ContentEndpoint
import com.melremex.vxstream.common.net.factory.RxJava2CallAdapterFactory
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import com.melremex.vxstream.common.util.Variable
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.IOException

/**
 * The proxy's toResponse/toResource mapping, driven through Retrofit over an OkHttp interceptor
 * that answers locally (no network).
 */
@RunWith(RobolectricTestRunner::class)
class ContentEndpointProxyImpTest {

    /**
     * JUnit creates a fresh test instance per method, so calls starts empty in each test and
     * records that test's requests only.
     */
    private val calls = mutableListOf<String>()
    private val preferences = PreferenceRepositoryImp(
        RuntimeEnvironment.getApplication().getSharedPreferences("proxy-test", Context.MODE_PRIVATE)
    )

    private fun proxy(answer: (Request, Int) -> okhttp3.Response): ContentEndpointProxyImp {
        // The interceptor returns a response without calling chain.proceed, so no socket is
        // opened; an exception thrown here reaches the call as its failure.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            calls += request.url.encodedPath
            // The count includes the request just added. In the 401 test the favourites path sees
            // n = 1 and gets 401, then after the refresh n = 2 and gets 200.
            answer(request, calls.count { it == request.url.encodedPath })
        }.build()
        // The base URL is only used to form request paths; the interceptor answers before any
        // connection.
        val retrofit = Retrofit.Builder()
            .baseUrl("http://backend.test/")
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        // Both endpoints come from the same Retrofit, so refresh calls pass through the same
        // interceptor and show up in calls.
        return ContentEndpointProxyImp(
            retrofit.create(ContentEndpoint::class.java),
            retrofit.create(AuthEndpoint::class.java),
            Variable(User.EMPTY),
            Variable(Profile.EMPTY),
            preferences
        )
    }

    /**
     * OkHttp's Response.Builder needs a request, protocol, code and message before build succeeds.
     */
    private fun reply(request: Request, code: Int, json: String) = okhttp3.Response.Builder()
        .request(request).protocol(Protocol.HTTP_1_1).code(code).message("HTTP $code")
        .body(json.toResponseBody("application/json".toMediaType()))
        .build()

    @Test
    fun successBodyBecomesSuccessWithHttpCode() {
        val result = proxy { r, _ -> reply(r, 200, """{"data":true}""") }
            .addFavoriteChannel("7").blockingFirst()

        assertTrue(result is Resource.Success)
        assertEquals(true, (result as Resource.Success).data)
        assertEquals(200, result.code)
    }

    @Test
    fun errorBodyIsParsedIntoFailureWithItsMessage() {
        // The 404 error body's message becomes Failure.message, and the HTTP code is kept
        // alongside it.
        val result = proxy { r, _ -> reply(r, 404, """{"message":"no such channel"}""") }
            .addFavoriteChannel("7").blockingFirst()

        assertTrue(result is Resource.Failure)
        assertEquals("no such channel", (result as Resource.Failure).message)
        assertEquals(404, result.code)
    }

    @Test
    fun unauthorizedRefreshesTheTokenAndSendsTheRequestAgain() {
        // A stale token is stored first, so the refresh can be seen replacing it.
        preferences.jwt = "expired"
        val result = proxy { r, n ->
            when {
                // The refresh path is matched before the count check, so it always succeeds
                // whatever its n.
                r.url.encodedPath == "/auth/refresh-token" -> reply(r, 200, """{"data":{"token":"fresh"}}""")
                n == 1 -> reply(r, 401, """{"message":"expired"}""")
                else -> reply(r, 200, """{"data":true}""")
            }
        }.addFavoriteChannel("7").blockingFirst()

        assertTrue(result is Resource.Success)
        assertEquals("fresh", preferences.jwt)
        // Exactly one refresh between the original request and its single resend; the resend
        // reuses the same path.
        assertEquals(
            listOf("/tv-channel/favourites/7", "/auth/refresh-token", "/tv-channel/favourites/7"),
            calls
        )
    }

    @Test
    fun streamErrorIsRetried() {
        // Only the first attempt throws; two calls in total means one retry was enough and no more
        // were made.
        val result = proxy { r, n ->
            if (n == 1) throw IOException("connection reset") else reply(r, 200, """{"data":true}""")
        }.addFavoriteChannel("7").blockingFirst()

        assertTrue(result is Resource.Success)
        assertEquals(2, calls.size)
    }
}

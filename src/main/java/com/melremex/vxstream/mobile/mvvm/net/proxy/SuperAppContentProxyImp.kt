/*
 * Fetches dashboard widgets, the latest play contents and image carousel items through a Retrofit
 * endpoint and wraps each result in a Resource. All three public calls go through one inline
 * helper. The helper runs the request and hands the response to toResponseMVVM, along with the
 * auth endpoint, the preference repository, a user-update callback and a lambda that repeats the
 * request. It then maps the outcome to Success or Failure.
 */
package com.melremex.vxstream.mobile.mvvm.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.net.AuthEndpoint
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.util.gson
import com.melremex.vxstream.common.util.toResponseMVVM
import com.melremex.vxstream.mobile.mvvm.model.DashboardWidgetResource
import com.melremex.vxstream.mobile.mvvm.model.WidgetImageCarouselResource
import com.melremex.vxstream.mobile.mvvm.model.WidgetPlayLatestContentsResource
import com.melremex.vxstream.mobile.mvvm.net.SuperAppContentEndpoint
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

@Singleton
class SuperAppContentProxyImp @Inject constructor(
    internal val endpoint: SuperAppContentEndpoint,
    private val authEndpoint: AuthEndpoint,
    private val activeUser: Variable<User>,
    private val activeProfile: Variable<Profile>,
    private val preferenceRepository: PreferenceRepository
) : SuperAppContentProxy {

    /**
     * Sets only activeUser. It is passed to toResponseMVVM as a callback.
     */
    private fun updateUserAndProfile(user: User) {
        activeUser.value = user
    }

    override suspend fun getSuperAppDashboardWidgetList(groupCode: String): Resource<List<DashboardWidgetResource>> =
        retryAndChecks<List<DashboardWidgetResource>> {
            endpoint.getDashboardWidgets(groupCode)
        }

    override suspend fun getPlayLatestContents(): Resource<List<WidgetPlayLatestContentsResource>> =
        retryAndChecks<List<WidgetPlayLatestContentsResource>> {
            endpoint.getPlayLatestContents()
        }

    override suspend fun getImageCarousel(appType: String): Resource<List<WidgetImageCarouselResource>> =
        retryAndChecks<List<WidgetImageCarouselResource>> {
            endpoint.getImageCarousel(appType)
        }

    /**
     * T must be reified because the TypeToken below has to capture the concrete Response<T> at
     * runtime. callFunction must be crossinline because it is also invoked inside the lambda
     * handed to toResponseMVVM, where a non-local return is not allowed.
     */
    private suspend inline fun <reified T> retryAndChecks(crossinline callFunction: suspend () -> Response<com.melremex.vxstream.common.net.model.Response<T>>): Resource<T> = try {
        val response = callFunction()
        val result = response.toResponseMVVM(authEndpoint,
            preferenceRepository,
            ::updateUserAndProfile, {
            // Repeats the call and maps the raw response, parsing the error body when the call failed
            val retried = callFunction()
            // Without reification, type erasure would lose the element type, and Gson could not
            // rebuild the list items from the error body.
            val adapt = gson.getAdapter(object : TypeToken<com.melremex.vxstream.common.net.model.Response<T>>() {})
            val converter = GsonResponseBodyConverter(gson, adapt)
            val code = retried.code()
            // A 2xx retry with a null body still yields an error envelope, but it carries the 2xx
            // status. That status is then read as success.
            if (code in 200..299) {
                (retried.body() ?: com.melremex.vxstream.common.net.model.Response.error()).copy(code)
            } else {
                val body = retried.errorBody()
                if (body != null) {
                    converter.convert(body).copy(code)
                } else {
                    // With no error body, the plain error envelope is returned without the retried
                    // status copied onto it.
                    com.melremex.vxstream.common.net.model.Response.error()
                }
            }
        })
        // Success or failure follows the status of the last call made, kept in result.code; on
        // failure the first response's message and code are returned.
        if (result.code in 200..299) {
            Resource.Success(result.data)
        } else {
            // For example, if the first call returns 401 and the retry returns 500, the Failure
            // carries 401 and the first message.
            Resource.Failure(response.message(), response.code())
        }
    } catch (e: CancellationException) {
        // Rethrown so that the generic catch below does not turn coroutine cancellation into a
        // Failure.
        throw e
    } catch (e: Exception) {
        // Any other exception, including one thrown by the retried call, becomes a Failure whose code is
        // Int.MAX_VALUE, a value no HTTP status takes.
        Resource.Failure(e.message, Int.MAX_VALUE)
    }
}

/*
 * Wraps NotifyEndpoint calls for device notification, support tickets and in-app messages, and
 * passes each response through session helpers that are given the auth endpoint, the preference
 * repository and a way to repeat the same request. The Rx methods build the request observable
 * twice: the first is converted with toResponse, the second is handed to it as the repeat, and
 * toResource turns the outcome into a Resource. The suspend methods go through retryAndChecks
 * instead, which also turns thrown exceptions into a Failure. Both routes hand
 * updateUserAndProfile to the helpers, and it writes the user they supply into activeUser.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.InAppMessageEntity
import com.melremex.vxstream.common.model.InAppMessageRootResource
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.SupportTicket
import com.melremex.vxstream.common.model.entity.SupportTicketData
import com.melremex.vxstream.common.model.entity.SupportTicketRequest
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.request.TvRegisterRequest
import com.melremex.vxstream.common.net.AuthEndpoint
import com.melremex.vxstream.common.net.NotifyEndpoint
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.Response as ApiResponse
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.util.toResource
import com.melremex.vxstream.common.util.toResponse
import com.melremex.vxstream.common.util.toResponseMVVM

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response

@Singleton
class NotifyEndpointProxyImp @Inject constructor(
    private val endpoint: NotifyEndpoint,
    private val authEndpoint: AuthEndpoint,
    private val preferenceRepository: PreferenceRepository,
    private val activeUser: Variable<User>,
    private val activeProfile: Variable<Profile>
) : NotifyEndpointProxy {

    override fun notify(payload: TvRegisterRequest): Observable<Resource<Boolean>> {
        // The inner endpoint.notify(payload) builds a second request from the same payload, which
        // toResponse is given for when the call has to be repeated after its session handling.
        return endpoint.notify(payload).toResponse<Boolean>(
            authEndpoint,
            preferenceRepository,
            ::updateUserAndProfile,
            endpoint.notify(payload).toResponse<Boolean>()
        ).toResource()
    }

    override fun getSupportTicket(): Observable<Resource<List<SupportTicket>>> {
        return endpoint.getSupportTickets().toResponse<List<SupportTicket>>(
            authEndpoint,
            preferenceRepository,
            ::updateUserAndProfile,
            endpoint.getSupportTickets().toResponse<List<SupportTicket>>()
        ).toResource()
    }

    override fun getSupportTicketBySubject(subject: String): Observable<Resource<SupportTicketData>> {
        return endpoint.getSupportTicketsBySubject(subject).toResponse<SupportTicketData>(
            authEndpoint,
            preferenceRepository,
            ::updateUserAndProfile,
            endpoint.getSupportTicketsBySubject(subject).toResponse<SupportTicketData>()
        ).toResource()
    }

    /**
     * The ticket fields go as separate text/plain multipart parts next to the file part. Their
     * order has to match the parameters of NotifyEndpoint.saveSupportTicket.
     */
    override fun saveSupportTicket(
        supportTicketRequest: SupportTicketRequest,
        file: MultipartBody.Part
    ): Observable<Resource<Any>> {
        // Each field is turned into text with toString, so a nullable field that holds null is
        // sent as the text null. The repeat below rebuilds all seven text parts and reuses the
        // same file part.
        return endpoint.saveSupportTicket(
            file,
            RequestBody.create("text/plain".toMediaTypeOrNull(), supportTicketRequest.locationLatitude.toString()),
            RequestBody.create("text/plain".toMediaTypeOrNull(), supportTicketRequest.locationLongitude.toString()),
            RequestBody.create("text/plain".toMediaTypeOrNull(), supportTicketRequest.deviceConnectionType.toString()),
            RequestBody.create("text/plain".toMediaTypeOrNull(), supportTicketRequest.deviceLanguage.toString()),
            RequestBody.create("text/plain".toMediaTypeOrNull(), supportTicketRequest.ticketEmail.toString()),
            RequestBody.create("text/plain".toMediaTypeOrNull(), supportTicketRequest.ticketSubject.toString()),
            RequestBody.create("text/plain".toMediaTypeOrNull(), supportTicketRequest.ticketMessage.toString())
        ).toResponse<Any>(
            authEndpoint,
            preferenceRepository,
            ::updateUserAndProfile,
            endpoint.saveSupportTicket(
                file,
                RequestBody.create("text/plain".toMediaTypeOrNull(), supportTicketRequest.locationLatitude.toString()),
                RequestBody.create("text/plain".toMediaTypeOrNull(), supportTicketRequest.locationLongitude.toString()),
                RequestBody.create("text/plain".toMediaTypeOrNull(), supportTicketRequest.deviceConnectionType.toString()),
                RequestBody.create("text/plain".toMediaTypeOrNull(), supportTicketRequest.deviceLanguage.toString()),
                RequestBody.create("text/plain".toMediaTypeOrNull(), supportTicketRequest.ticketEmail.toString()),
                RequestBody.create("text/plain".toMediaTypeOrNull(), supportTicketRequest.ticketSubject.toString()),
                RequestBody.create("text/plain".toMediaTypeOrNull(), supportTicketRequest.ticketMessage.toString())
            ).toResponse<Any>()
        ).toResource()
    }

    override suspend fun getInAppMessages(
        page: Int,
        onlyCount: Boolean
    ): Resource<InAppMessageRootResource> {
        // The lambda captures page and onlyCount, so a repeated call asks for the same page with
        // the same count flag.
        return retryAndChecks { endpoint.getInAppMessages(page, onlyCount) }
    }

    override suspend fun getInAppMessageDetail(id: Int): Resource<InAppMessageEntity> {
        return retryAndChecks { endpoint.getInAppMessageDetail(id) }
    }

    override suspend fun getUnreadMessageCount(): Resource<InAppMessageRootResource> {
        return retryAndChecks { endpoint.getUnreadMessageCount() }
    }

    override suspend fun getReadMessage(messageId: Int): Resource<Boolean> {
        return retryAndChecks { endpoint.getReadMessage(messageId) }
    }

    /**
     * Passed as a callback to the response helpers. It stores the user they supply so that
     * anything reading activeUser sees it.
     */
    private fun updateUserAndProfile(user: User) {
        activeUser.value = user
    }

    // Runs the call, lets toResponseMVVM refresh the session and repeat it if needed,
    // and wraps the outcome in a Resource; any exception but a cancellation becomes a Failure.
    private suspend inline fun <reified T> retryAndChecks(
        crossinline callFunction: suspend () -> Response<ApiResponse<T>>
    ): Resource<T> {
        val returnData: Resource<T> = try {
            // This first call runs outside toResponseMVVM, so if it throws, the catch below
            // returns a Failure and no repeat is tried.
            val response = callFunction()
            // This starts as the first response. The repeat lambda reassigns it, so the status
            // check below always looks at whichever call ran last.
            var lastResponse: Response<ApiResponse<T>> = response
            val data = response.toResponseMVVM(
                authEndpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                { callFunction().also { lastResponse = it }.toResponseMVVM<T>() }
            )
            // Success or Failure depends on the HTTP status of the last call made, while the
            // payload, meta and message come from data, which may be the result of the repeated
            // call.
            if (lastResponse.code() in 200..299) {
                // For example, a first response with status 401 followed by a repeated one with
                // 200 leaves lastResponse at 200, so this returns Success carrying the repeated
                // call's data.
                Resource.Success(data.data, data.meta, data.code, data.message)
            } else {
                // message() here is the HTTP reason phrase of the last response, not the message
                // from the body's ApiResponse.
                Resource.Failure(lastResponse.message(), lastResponse.code())
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine stops the caller instead of being reported
            // as a Failure.
            throw e
        } catch (e: Exception) {
            // Int.MAX_VALUE lies outside the range of HTTP status codes, so callers can tell a
            // thrown exception apart from a real HTTP status.
            Resource.Failure(e.message, Int.MAX_VALUE)
        }
        return returnData
    }

}

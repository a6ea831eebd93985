/*
 * Declares the Retrofit calls for device registration, support tickets and in-app client messages,
 * and Retrofit turns each method into one HTTP request. The first four methods return RxJava
 * Observables and the last four are suspend functions. Every result is a retrofit2.Response
 * wrapping the app's own model Response envelope, so callers check the HTTP status before they
 * read the envelope. Paths come from the private companion constants, and each starts with "/", so
 * Retrofit resolves it from the host root of the base URL rather than appending it to the base
 * path.
 */
package com.melremex.vxstream.common.net

import com.melremex.vxstream.common.model.InAppMessageEntity
import com.melremex.vxstream.common.model.InAppMessageRootResource
import com.melremex.vxstream.common.model.entity.SupportTicket
import com.melremex.vxstream.common.model.entity.SupportTicketData
import com.melremex.vxstream.common.model.request.TvRegisterRequest

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface NotifyEndpoint {

    /**
     * Observable return types need an RxJava 2 call adapter on the Retrofit instance. Because the
     * result is wrapped in Response, non-2xx statuses arrive as emitted values, and only network
     * or conversion failures reach onError.
     */
    @POST(TV_REGISTER_REQUEST)
    fun notify(@Body payload: TvRegisterRequest): Observable<Response<com.melremex.vxstream.common.net.model.Response<Boolean>>>

    @GET(APP_SUPPOT_TICKET)
    fun getSupportTickets(): Observable<Response<com.melremex.vxstream.common.net.model.Response<List<SupportTicket>>>>

    @GET(APP_SUPPOT_TICKET_LIMIT)
    fun getSupportTicketsBySubject(@Query("subject") subject: String): Observable<Response<com.melremex.vxstream.common.net.model.Response<SupportTicketData>>>

    /**
     * The file part has no name because a MultipartBody.Part carries its own form-data headers.
     * Each RequestBody below is sent as a form-data part under its annotation name.
     */
    @Multipart
    @POST(APP_SUPPOT_TICKET_SAVE)
    fun saveSupportTicket(
        @Part files: MultipartBody.Part,
        @Part("locationLatitude") locationLatitude: RequestBody,
        @Part("locationLongitude") locationLongitude: RequestBody,
        @Part("deviceConnectionType") deviceConnectionType: RequestBody,
        @Part("deviceLanguage") deviceLanguage: RequestBody,
        @Part("ticketEmail") ticketEmail: RequestBody,
        @Part("ticketSubject") ticketSubject: RequestBody,
        @Part("ticketMessage") ticketMessage: RequestBody
    ): Observable<Response<com.melremex.vxstream.common.net.model.Response<Any>>>

    /**
     * With a Response return type, these suspend calls return normally on HTTP error statuses and
     * throw only on network or conversion failure. onlyCount is sent as the text true or false.
     */
    @GET(INN_APP_MESSAGES_LIST)
    suspend fun getInAppMessages(@Query("page") page: Int, @Query("onlyCount") onlyCount: Boolean): retrofit2.Response<com.melremex.vxstream.common.net.model.Response<InAppMessageRootResource>>

    @GET(CLIENT_MESSAGE_DETAIL)
    suspend fun getInAppMessageDetail(@Path("id") id: Int): retrofit2.Response<com.melremex.vxstream.common.net.model.Response<InAppMessageEntity>>

    @GET(CLIENT_MESSAGE_UNREAD)
    suspend fun getUnreadMessageCount(): retrofit2.Response<com.melremex.vxstream.common.net.model.Response<InAppMessageRootResource>>

    @GET(CLIENT_MESSAGE_READ)
    suspend fun getReadMessage(@Query("messageId") messageId: Int): retrofit2.Response<com.melremex.vxstream.common.net.model.Response<Boolean>>

    companion object {
        private const val TV_REGISTER_REQUEST = "/register-request"
        private const val APP_SUPPOT_TICKET = "/support/ticket/subject"
        private const val APP_SUPPOT_TICKET_LIMIT = "/support/ticket/limit-check?"
        private const val APP_SUPPOT_TICKET_SAVE = "/support/ticket/save"

        private const val INN_APP_MESSAGES_LIST = "/client-message/list"
        private const val CLIENT_MESSAGE_DETAIL = "/client-message/detail/{id}"
        private const val CLIENT_MESSAGE_UNREAD = "/client-message/unread-count"
        private const val CLIENT_MESSAGE_READ = "/client-message/read"
    }
}

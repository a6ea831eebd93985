package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.model.InAppMessageEntity
import com.melremex.vxstream.common.model.InAppMessageRootResource
import com.melremex.vxstream.common.model.entity.SupportTicket
import com.melremex.vxstream.common.model.entity.SupportTicketData
import com.melremex.vxstream.common.model.entity.SupportTicketRequest
import com.melremex.vxstream.common.model.request.TvRegisterRequest
import com.melremex.vxstream.common.net.model.Resource
import io.reactivex.Observable
import okhttp3.MultipartBody

/**
 * Notify repository interface
 *
 */
interface NotifyRepository {
    /**
     * notifyRegister sends a register request for notifications
     *
     * @param payload register request object
     */
    fun notifyRegister(payload: TvRegisterRequest):Observable<Resource<Boolean>>

    /**
     * Get support tickets
     */
    fun getSupporTicket(): Observable<Resource<List<SupportTicket>>>

    /**
     * Get support ticket data by subject
     *
     * @param subject support ticket subject
     */
    fun getSupticketBySubject(subject: String): Observable<Resource<SupportTicketData>>

    /**
     * save a support ticket
     * @param supportTicket support ticket object
     * @param file attached file
     */
    fun saveSupportTicket(supportTicket: SupportTicketRequest, file: MultipartBody.Part): Observable<Resource<Any>>

    /**
     * Unlike the Observable methods above, these suspend and return a single Resource, so they
     * must be called from a coroutine.
     */
    suspend fun getInAppMessages(
        page: Int,
        onlyCount: Boolean
    ): Resource<InAppMessageRootResource>

    /**
     * Looks up one message by its numeric id.
     */
    suspend fun getInAppMessageDetail(
        id: Int
    ): Resource<InAppMessageEntity>

    /**
     * Returns the same InAppMessageRootResource type as getInAppMessages, not a plain number.
     */
    suspend fun getUnreadMessageCount(

    ): Resource<InAppMessageRootResource>

    /**
     * Takes a message id and yields a Boolean Resource rather than the message itself.
     */
    suspend fun getReadMessage(
        messageId: Int
    ): Resource<Boolean>


}

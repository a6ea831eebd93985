/*
 * Declares the notification and support-ticket calls. The four Observable members deliver their
 * result as Resource emissions, while the four suspend members must be called from a coroutine and
 * return one Resource each.
 */
package com.melremex.vxstream.common.net.proxy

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
 * Support tickets as Resource streams; the in-app messages as suspend calls.
 */
interface NotifyEndpointProxy {
    fun notify(payload: TvRegisterRequest): Observable<Resource<Boolean>>
    fun getSupportTicket(): Observable<Resource<List<SupportTicket>>>
    fun getSupportTicketBySubject(subject: String): Observable<Resource<SupportTicketData>>
    /**
     * The ticket data and one multipart file part are sent together, and the result type is left
     * as Any.
     */
    fun saveSupportTicket(supportTicketRequest: SupportTicketRequest, file: MultipartBody.Part): Observable<Resource<Any>>
    /**
     * getInAppMessages and getUnreadMessageCount share the InAppMessageRootResource result type.
     */
    suspend fun getInAppMessages(page: Int, onlyCount: Boolean): Resource<InAppMessageRootResource>
    suspend fun getInAppMessageDetail(id: Int): Resource<InAppMessageEntity>
    suspend fun getUnreadMessageCount(): Resource<InAppMessageRootResource>
    suspend fun getReadMessage(messageId: Int): Resource<Boolean>
}

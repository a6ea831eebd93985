/*
 * Delegates notification registration, support tickets and in-app messages to
 * NotifyEndpointProxyImp, keeping no state of its own. The registration and ticket calls return
 * RxJava Observables from the proxy. The in-app message calls are suspend functions that return a
 * Resource directly, so they must be called from a coroutine. Each method makes exactly one proxy
 * call and passes its arguments through unchanged.
 */
package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.model.InAppMessageEntity
import com.melremex.vxstream.common.model.InAppMessageRootResource
import com.melremex.vxstream.common.model.entity.SupportTicket
import com.melremex.vxstream.common.model.entity.SupportTicketData
import com.melremex.vxstream.common.model.entity.SupportTicketRequest
import com.melremex.vxstream.common.model.request.TvRegisterRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.proxy.NotifyEndpointProxyImp
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MultipartBody

/**
 * Concrete implementation of Notification API endpoint
 *
 */
@Singleton
class NotifyRepositoryImp @Inject constructor(
        private val proxy: NotifyEndpointProxyImp
) : NotifyRepository {
    /**
     * sends a register request for notifications
     *
     * @param payload register request object
     */
    override fun notifyRegister(payload: TvRegisterRequest): Observable<Resource<Boolean>> {
        // Registration goes through the proxy's notify method with the payload unchanged.
        return proxy.notify(payload)

    }

    override fun getSupporTicket(): Observable<Resource<List<SupportTicket>>> {
        return proxy.getSupportTicket()
    }

    override fun getSupticketBySubject(subject: String): Observable<Resource<SupportTicketData>> {
        // The subject string is sent as given, and matching it to a ticket is left to the proxy.
        return proxy.getSupportTicketBySubject(subject)
    }

    override fun saveSupportTicket(supportTicket: SupportTicketRequest, file: MultipartBody.Part
    ): Observable<Resource<Any>> {
        // The ticket fields and the attached multipart file go out together in one proxy call.
        // Building the file part is left to the caller.
        return proxy.saveSupportTicket(supportTicket, file)
    }

    override suspend fun getInAppMessages(page: Int, onlyCount: Boolean): Resource<InAppMessageRootResource> {
        // page and onlyCount reach the proxy unchanged, and the call suspends until the proxy
        // returns a Resource.
        return proxy.getInAppMessages(page, onlyCount)
    }

    override suspend fun getInAppMessageDetail(id: Int): Resource<InAppMessageEntity> {
        return proxy.getInAppMessageDetail(id)
    }

    override suspend fun getUnreadMessageCount(): Resource<InAppMessageRootResource> {
        // Takes no arguments, yet returns the same root resource type as getInAppMessages.
        return proxy.getUnreadMessageCount()
    }

    override suspend fun getReadMessage(messageId: Int): Resource<Boolean> {
        // Returns the proxy's Boolean Resource for the given message id.
        return proxy.getReadMessage(messageId)
    }


}

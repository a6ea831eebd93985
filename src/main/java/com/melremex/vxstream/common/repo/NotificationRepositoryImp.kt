/*
 * Forwards paged notification requests for a profile to ContentEndpointProxy and returns its
 * Observable unchanged.
 */
package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.model.entity.Notification
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.proxy.ContentEndpointProxy
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 *
 * Notification repository implementation
 *
 */
@Singleton
class NotificationRepositoryImp @Inject constructor(
    private val proxy: ContentEndpointProxy
) : NotificationRepository {

    /**
     * The interface default limit of 24 applies only when a caller omits the argument. An explicit
     * null is passed on to the proxy as null.
     */
    override fun notifications(profileId: Long, offset: Int?, limit: Int?): Observable<Resource<List<Notification>>> {
        return proxy.notifications(profileId, offset, limit)
    }
}

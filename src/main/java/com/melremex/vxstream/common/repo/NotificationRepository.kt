package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.model.entity.Notification
import com.melremex.vxstream.common.net.model.Resource
import io.reactivex.Observable

/**
 *
 * Notification repository
 *
 */
interface NotificationRepository {
    /**
     * Get notifications by profile id
     * @param profileId id of profile
     */
    fun notifications(profileId: Long, offset: Int?, limit: Int? = 24): Observable<Resource<List<Notification>>>
}

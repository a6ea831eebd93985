/*
 * Turns the parsed reply into its view form: a missing message list becomes an empty list and a
 * missing unread count becomes 0.
 */
package com.melremex.vxstream.common.model

import com.melremex.vxstream.common.model.viewEntity.InAppMessageRootViewEntity
import com.melremex.vxstream.common.model.viewEntity.InAppMessageViewEntity

fun InAppMessageRootResource.toInAppMessageRootViewEntity(): InAppMessageRootViewEntity {
    val messages: List<InAppMessageViewEntity> = messages?.toInAppMessageResourceViewEntity() ?: emptyList()

    return InAppMessageRootViewEntity(
        messages = messages,
        unreadCount = unreadCount ?: 0
    )
}

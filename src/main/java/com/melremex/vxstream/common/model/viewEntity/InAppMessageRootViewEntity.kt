/*
 * Pairs a list of in-app messages with a separate unread count.
 */
package com.melremex.vxstream.common.model.viewEntity

data class InAppMessageRootViewEntity(
    val messages: List<InAppMessageViewEntity>,
    val unreadCount: Int
)

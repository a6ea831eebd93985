/*
 * Top-level JSON reply: a nullable list of messages and a nullable unread count.
 */
package com.melremex.vxstream.common.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InAppMessageRootResource(
    @Json(name = "messages") val messages: List<InAppMessageEntity>?,
    @Json(name = "unreadCount") val unreadCount: Int?
)

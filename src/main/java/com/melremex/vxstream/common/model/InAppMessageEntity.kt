/*
 * Holds one in-app message as JSON data; every field is nullable, so any key may be missing or
 * null.
 */
package com.melremex.vxstream.common.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InAppMessageEntity(
    @Json(name = "id") val id: Int?,
    @Json(name = "createdDate") val createdDate: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "buttonText") val buttonText: String?,
    @Json(name = "bigImage") val bigImage: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "smallImage") val smallImage: String?,
    @Json(name = "routeUrl") val routeUrl: String?,
    @Json(name = "isRead") val isRead: Boolean?,
    @Json(name = "expirationDate") val expirationDate: String?
)

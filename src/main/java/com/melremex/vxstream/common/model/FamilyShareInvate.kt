/*
 * Holds a family share invite as read from JSON. All three fields are nullable strings.
 */
package com.melremex.vxstream.common.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FamilyShareInvate(

    @Json(name = "token")
    val token: String?,

    @Json(name = "message")
    val message: String?,

    @Json(name = "joinUrl")
    val joinUrl: String?
)

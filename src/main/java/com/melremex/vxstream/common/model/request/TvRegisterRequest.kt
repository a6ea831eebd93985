/*
 * Request body with a required email and channel.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TvRegisterRequest(
    val email: String,
    val channel: String,
)

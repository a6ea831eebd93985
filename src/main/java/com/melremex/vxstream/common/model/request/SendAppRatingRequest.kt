/*
 * Rating payload: a required liked flag and optional review text defaulting to null.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendAppRatingRequest(
    val liked: Boolean,
    val reviewText: String? = null,
)

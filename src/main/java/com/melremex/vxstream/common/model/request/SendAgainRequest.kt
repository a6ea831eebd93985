/*
 * Request body with an optional msisdn and email, both defaulting to null.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendAgainRequest(
    val msisdn: String? = null,
    val email: String? = null,
)

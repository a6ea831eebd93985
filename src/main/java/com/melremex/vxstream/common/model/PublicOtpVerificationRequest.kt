/*
 * A Moshi request body with one optional activationCode under the same JSON key; generateAdapter
 * asks Moshi codegen to build its adapter.
 */
package com.melremex.vxstream.common.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublicOtpVerificationRequest(
    @Json(name = "activationCode")
    val activationCode: String? = null
)

/*
 * Carries a required otp with an optional msisdn and email, both defaulting to null.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerificationRequest(
    val msisdn: String? = null,
    val otp: String,
    val email: String? = null
)

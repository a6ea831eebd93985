/*
 * Request body with optional email, msisdn and captcha token. email and msisdn are mutable, and
 * all three default to null.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgotPasswordRequest(
    @Json(name = "email") var email: String? = null,
    @Json(name = "msisdn") var msisdn: String? = null,
    @Json(name = "captchaToken") val captchaToken: String? = null
    )

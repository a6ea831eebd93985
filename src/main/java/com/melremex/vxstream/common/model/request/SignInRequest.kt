package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonClass

/**
 * @property email Email address of user
 * @property password Password of user
 * @property gRecaptchaResponse reCAPTCHA response token
 */
@JsonClass(generateAdapter = true)
data class SignInRequest(
    var email: String? = null,
    var msisdn: String? = null,
    val password: String,
    val gRecaptchaResponse: String = ""
)

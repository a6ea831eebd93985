package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonClass

/**
 * @property email Email address of user
 * @property password Password of user
 * @property fullName Full name of new user
 * @property gRecaptchaResponse reCAPTCHA response token
 * @property repeatPassword Repeated password of user
 */
@JsonClass(generateAdapter = true)
data class SignUpRequest(
    var email: String? = null,
    var msisdn: String? = null,
    val password: String,
    val fullName: String,
    val gRecaptchaResponse: String,
    val repeatPassword: String,
)

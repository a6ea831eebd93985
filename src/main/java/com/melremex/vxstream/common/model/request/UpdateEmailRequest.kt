package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonClass

/**
 * Body of POST /auth/email-update: the new e-mail address.
 */
@JsonClass(generateAdapter = true)
data class UpdateEmailRequest(
    val email: String,
)

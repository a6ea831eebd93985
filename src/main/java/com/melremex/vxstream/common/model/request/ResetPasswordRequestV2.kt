/*
 * Request body pairing a new password with a token, both required.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordRequestV2(val password: String, val token: String)

/*
 * Request body carrying only the new password as a non-null string.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordRequest(val newPassword: String)

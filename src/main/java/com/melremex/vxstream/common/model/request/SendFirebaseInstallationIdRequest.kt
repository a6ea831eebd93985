/*
 * Request body holding one required, non-null Firebase installation id.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendFirebaseInstallationIdRequest(
    val firebaseInstallationId: String,
)

/*
 * Request body holding one required Firebase push token string.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendFirebasePushTokenRequest(
  val firebasePushToken: String
)

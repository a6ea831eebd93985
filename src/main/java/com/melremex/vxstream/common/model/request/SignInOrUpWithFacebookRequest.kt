/*
 * Facebook sign-in request, where mediaType defaults to "facebook" when omitted.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignInOrUpWithFacebookRequest(
  val accessToken: String,
  val mediaType: String = "facebook"
)

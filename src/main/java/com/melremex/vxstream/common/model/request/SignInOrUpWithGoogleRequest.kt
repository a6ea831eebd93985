/*
 * Google sign-in request, where mediaType defaults to "google" when omitted.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignInOrUpWithGoogleRequest(
  val accessToken: String,
  val mediaType: String = "google"
)

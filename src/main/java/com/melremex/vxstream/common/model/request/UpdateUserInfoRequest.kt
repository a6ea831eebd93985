/*
 * Holds an optional full name, email and msisdn for a user-info update, each defaulting to null
 * when absent.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserInfoRequest(
    @Json(name = "fullName")
    val fullName: String? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "msisdn")
    val msisdn: String? = null
)

/*
 * Models the header JSON object with three optional strings; a key missing from the payload parses
 * as null instead of failing.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeaderInfoEntity(
    @Json(name = "pageTitle") val pageTitle: String?,
    @Json(name = "helpTitle") val helpTitle: String?,
    @Json(name = "helpTextHtml") val helpTextHtml: String?
)

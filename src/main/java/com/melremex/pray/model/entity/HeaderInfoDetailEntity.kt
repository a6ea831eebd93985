/*
 * Parsed header for a detail page; pageTitle may be absent or null.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeaderInfoDetailEntity(
    @Json(name = "pageTitle") val pageTitle: String?
)

package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Same JSON shape as Chapter, but with no view-entity conversion.
 */
@JsonClass(generateAdapter = true)
data class ChapterEntity(
    @Json(name = "id") val id: Int?,
    @Json(name = "title") val title: String?
)

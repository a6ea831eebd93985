/*
 * Surah list item whose five JSON fields are all nullable and have no defaults, so any of them may
 * be absent.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurasItemEntity(
    @Json(name = "id") val id: Int?,
    @Json(name = "textAR") val textAR: String?,
    @Json(name = "text")val text: String?,
    @Json(name = "transliteration") val transliteration: String?,
    @Json(name = "verseCount") val verseCount: Int?,
)

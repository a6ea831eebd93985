/*
 * Holds a sura record with optional id, texts and verse count, plus a required, non-null list of
 * its verses parsed as VerseEntity.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersesItemEntity(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "textAR")
    val textAR: String?,
    @Json(name = "text")
    val text: String?,
    @Json(name = "transliteration")
    val transliteration: String?,
    @Json(name = "verseCount")
    val verseCount: Int?,
    @Json(name = "verses")
    val verses: List<VerseEntity>
)

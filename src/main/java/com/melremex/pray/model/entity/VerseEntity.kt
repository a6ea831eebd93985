/*
 * Holds one verse as read from JSON. The id and suraId fields are required, while the texts, the
 * verse and page numbers and the audio time may be absent.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because generateAdapter is true, Moshi serializes this class through a generated adapter.
 */
@JsonClass(generateAdapter = true)
data class VerseEntity(
    @Json(name = "id")
    val id: Int,
    @Json(name = "suraId")
    val suraId: Int,
    @Json(name = "text")
    val text: String?,
    @Json(name = "textAR")
    val textAR: String?,
    @Json(name = "transliteration")
    val transliteration: String?,
    @Json(name = "verseNo")
    val verseNo: Int?,
    @Json(name = "pageNo")
    val pageNo: Int?,
    @Json(name = "audioTime")
    val audioTime: Double?
)

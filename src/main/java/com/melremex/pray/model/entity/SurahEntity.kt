/*
 * Holds one surah parsed by Moshi: id, text, textAR, transliteration and verseCount, each nullable
 * and read from a JSON key of the same name.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurahEntity(
    @Json(name = "id") val id: Int?,
    @Json(name = "text") val text: String?,
    @Json(name = "textAR") val textAR: String?,
    @Json(name = "transliteration") val transliteration: String?,
    @Json(name = "verseCount") val verseCount: Int?,
)

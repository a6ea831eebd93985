/*
 * Holds one hadith read from JSON keys id, textAR, text and reference, all required and non-null.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HadithsDetailEntity(
    @Json(name = "id") val id: Int,
    @Json(name = "textAR") val textAR: String,
    @Json(name = "text") val text: String,
    @Json(name = "reference") val reference: String
)

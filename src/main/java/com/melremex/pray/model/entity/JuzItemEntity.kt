/*
 * One juz JSON item with a numeric id, a text and a nested list of sura items, each field
 * nullable.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JuzItemEntity(
    @Json(name = "id") val id: Int?,
    @Json(name = "text") val text: String?,
    @Json(name = "suras") val suras: List<SurasItemEntity>?
)

/*
 * Holds one name record read by Moshi; only id is non-nullable, so parsing fails without it.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EsmaulHusnaEntity(
    @param:Json(name = "id")
    val id: Int,
    @param:Json(name = "text")
    val text: String?,
    @param:Json(name = "textAR")
    val textAR: String?,
    @param:Json(name = "transliteration")
    val transliteration: String?,
    @param:Json(name = "audioTime")
    val audioTime: Double?
)

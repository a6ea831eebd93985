/*
 * Holds one dua record read by Moshi from JSON; every field is nullable, so an absent key yields
 * null.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DuaItemEntity(
    @param:Json(name = "id")
    val id: Int?,
    @param:Json(name = "textAR")
    val textAR: String?,
    @param:Json(name = "text")
    val text: String?,
    @param:Json(name = "reference")
    val reference: String?,
    @param:Json(name = "transliteration")
    val transliteration: String?
)

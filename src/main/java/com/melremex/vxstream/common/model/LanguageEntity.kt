/*
 * Holds one language record parsed by Moshi; every field is nullable, so an absent or null key
 * leaves null instead of failing the parse.
 */
package com.melremex.vxstream.common.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LanguageEntity(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "langCode")
    val langCode: String?,
    @Json(name = "langCode3")
    val langCode3: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "englishName")
    val englishName: String?,
    @Json(name = "translationUrl")
    val translationUrl: String?,
    @Json(name = "rtl")
    val rtl: Boolean?,
    @Json(name = "version")
    val version: String?,
    @Json(name = "quranEnabled")
    val quranEnabled: Boolean?
)

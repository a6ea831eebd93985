/*
 * Holds a parsed juz listing: a header and its juz items, both non-null and required when read
 * from JSON.
 */
package com.melremex.pray.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melremex.pray.model.entity.HeaderInfo
import com.melremex.pray.model.entity.JuzItemEntity

@JsonClass(generateAdapter = true)
data class QuranJuzResource(

    @Json(name = "headerInfo")
    val headerInfo: HeaderInfo,
    @Json(name = "items")
    val items: List<JuzItemEntity>,
)

/*
 * Moshi model for a duas-by-chapter response: a header that may be null, a required list of duas
 * and a required chapter, read and written by DuasByChapterResourceJsonAdapter.
 */
package com.melremex.pray.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melremex.pray.model.entity.ChapterEntity
import com.melremex.pray.model.entity.DuaItemEntity
import com.melremex.pray.model.entity.HeaderInfo

@JsonClass(generateAdapter = true)
data class DuasByChapterResource(
    @Json(name = "headerInfo")
    val headerInfo: HeaderInfo?,
    @Json(name = "duas")
    val duas: List<DuaItemEntity>,
    @Json(name = "chapter")
    val chapter: ChapterEntity
)

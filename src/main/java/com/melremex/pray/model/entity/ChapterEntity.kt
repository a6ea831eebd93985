/*
 * Chapter record from JSON, plus an extension that maps it to a chapter title view entity.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melremex.pray.model.viewEntity.DuaChapterTitleItemViewEntity

@JsonClass(generateAdapter = true)
data class ChapterEntity(
    @Json(name = "id") val id: Int?,
    @Json(name = "title") val title: String?
)

/**
 * The id string fills both leading fields, and a null id gives "null".
 */
fun ChapterEntity.toChapterViewEntity(): DuaChapterTitleItemViewEntity {
    return DuaChapterTitleItemViewEntity(id.toString(), id.toString(), title ?: "")
}

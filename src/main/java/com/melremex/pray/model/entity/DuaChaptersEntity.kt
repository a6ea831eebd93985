/*
 * Holds the optional header and chapter list of a dua chapters response and builds its view
 * entity.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melremex.pray.model.viewEntity.DuaChaptersViewEntity
import com.melremex.pray.model.viewEntity.HeaderInfoViewEntity

@JsonClass(generateAdapter = true)
data class DuaChaptersEntity(
    @Json(name = "headerInfo") val headerInfo: HeaderInfo?,
    @Json(name = "chapters") val chapters: List<Chapter>?
){
    /**
     * Null header info becomes HeaderInfoViewEntity.EMPTY and null chapters becomes an empty list,
     * so neither argument is null.
     */
    fun toDuaChaptersViewEntity() = DuaChaptersViewEntity(
        headerInfo?.toHeaderInfoViewEntity() ?: HeaderInfoViewEntity.EMPTY,
        chapters.orEmpty().map { it.toChapterViewEntity() }
    )
}

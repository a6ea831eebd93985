/*
 * Chapter record parsed from JSON, convertible to a chapter list view entity.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melremex.pray.model.viewEntity.ChaptersOfDuaItemViewEntity

@JsonClass(generateAdapter = true)
data class Chapter(
    @Json(name = "id") val id: Int?,
    @Json(name = "title") val title: String?
){
    /**
     * A null id becomes the text "null", and a null title becomes empty.
     */
    fun toChapterViewEntity() = ChaptersOfDuaItemViewEntity(id = id.toString(), index = id.toString(), title = title.orEmpty())
}

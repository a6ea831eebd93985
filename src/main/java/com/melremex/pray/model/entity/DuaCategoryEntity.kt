/*
 * Models a dua category read from JSON where only id must be present, and converts it to a genre
 * item view.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melremex.pray.model.viewEntity.DuasGenreItemViewEntity

@JsonClass(generateAdapter = true)
data class DuaCategoryEntity(
	@Json(name = "chapterCount")
	val chapterCount: Int? = null,
	@Json(name = "id")
	val id: Int,
	@Json(name = "imageUrl")
	val imageUrl: String? = null,
	@Json(name = "title")
	val title: String? = null,
)

/**
 * Null fields become empty strings, and chapterCount 12 becomes "12".
 */
fun DuaCategoryEntity.toDuasGenreItemViewEntity() = DuasGenreItemViewEntity(
    id, title.orEmpty(), chapterCount?.toString().orEmpty(), imageUrl.orEmpty()
)
